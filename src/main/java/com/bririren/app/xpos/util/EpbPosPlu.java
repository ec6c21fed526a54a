/*
 * Turns one scanned code into the fields of a single sale line, held in the public fields of this
 * reusable object. getPlu first resets every field and then tries the readings in a fixed order: a
 * normal PLU lookup, the configured redeem code, a weighing-scale barcode, a VIP card, a POS
 * discount voucher and finally a stored-value card, returning at the first branch that settles the
 * scan. Settings, the current transaction header and the VIP state are all read from the shared
 * EpbPosGlobal.epbPoslogic, and the VIP branch writes into its epbPosVip instead of this object.
 * Most branches finish with getTaxInfo, which depends on stkId already being set, and many also
 * call getStkSpecialNote. Errors inside the public methods are caught, logged and passed to
 * EpbExceptionMessenger and EpbSimpleMessenger instead of being thrown.
 */
package com.bririren.app.xpos.util;

import com.solrolin.app.posn.ui.PosKeyinDialog;
import com.bririren.beans.Evoucher;
import com.bririren.beans.PluBean;
import com.bririren.beans.Plumassale;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosDiscVoucher;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasNote;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.Svmas;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import com.solrolin.app.posn.util.EpbPosLogicEx;

/**
 * All line data sits in public fields with no accessors, so whatever the last getPlu or
 * epbPosPluInit call stored stays visible to every holder of the object until the next reset.
 * Yes/no fields hold the strings "Y" and "N" rather than booleans.
 */
public class EpbPosPlu {
    //----------------------------------------------------------------------------------
    //plu
    public String pluId;
    /** Plu Name  */
    public String name;
    /** Plu Model  */
    public String model;
    /** Plu UomId  */
    public String uomId;
    /** Plu cat1Id  */
    public String cat1Id;
    /** Plu cat2Id  */
    public String cat2Id;
    /** Plu cat3Id  */
    public String cat3Id;
    /** Plu cat4Id  */
    public String cat4Id;
    /** Plu cat5Id  */
    public String cat5Id;
    /** Plu cat6Id  */
    public String cat6Id;
    /**
     * cat7Id and cat8Id follow the other category ids: reset to the empty string and filled from
     * the PLU bean, the PLU sale row or the stock master, with a null source value becoming the
     * empty string.
     */
    public String cat7Id;
    public String cat8Id;
    /** Plu Brand  */
    public String brandId;
    /** Plu Stock Id  */
    public String stkId;
    /** Plu StockAttribute 1 */
    public String stkattr1Id;
    /** Plu StockAttribute 1 String*/
    public String stkattr1;
    /** Plu StockAttribute 2 */
    public String stkattr2Id;
    /** Plu StockAttribute 2 String*/
    public String stkattr2;
    /** Plu StockAttribute 3 */
    public String stkattr3Id;
    /** Plu StockAttribute 3 String*/
    public String stkattr3;
    /** Plu StockAttribute 4 */
    public String stkattr4Id;
    /** Plu StockAttribute 4 String*/
    public String stkattr4;
    /** Plu StockAttribute 5 */
    public String stkattr5Id;
    /** Plu StockAttribute 5 String*/
    public String stkattr5;
    /** Qty in sales after key in plu */
    public BigDecimal stkQty;
    /**
     * Line type as a string. It is reset to "S", copied from the looked-up record (empty when the
     * record has none), forced to "X" for the redeem code and taken from settings for stored-value
     * sales. The VIP general discount is never applied to types X, M, Y or Z.
     */
    public String lineType;
    /** Plu List Price */
    public BigDecimal listPrice;
    /** Plu Net Price */
    public BigDecimal netPrice;
    /** Plu Min Price */
    public BigDecimal minPrice;
    /**
     * Serial and batch control flags default to "N" and are copied only in the normal PLU lookup;
     * the weighing, voucher, redeem and stored-value branches leave them at "N".
     */
    public String srnContFlg;
    public String batch1ContFlg;
    public String batch2ContFlg;
    public String batch3ContFlg;
    public String batch4ContFlg;
    public String ref1;
    public String ref2;
    public String ref3;
    public String ref4;
    public String refFlg1;
    public String refFlg2;
    public String refFlg3;
    public String refFlg4;
    public String specialNote;
    /**
     * discNum and discChr hold one discount as a number and as text. They come from the pricebook
     * when the two agree, are rebuilt as a number plus "%" when they do not, or come from the
     * system default discount settings for lines whose price is fixed by the scan.
     */
    public BigDecimal discNum;
    public String discChr;
    public String taxId;
    /**
     * taxId and taxRate are filled only by getTaxInfo, which tries a location tax, then an
     * organisation tax, then the POS default.
     */
    public BigDecimal taxRate;
    /**
     * Taken from the VIP_POINT_COEF entry returned by getStkInfo. It stays zero when getStkInfo
     * returns null, but becomes null when a map is returned without that entry.
     */
    public BigDecimal vipPointCoef;
    public String stkattr1Flg;
    public String stkattr2Flg;
    public String stkattr3Flg;
    public String stkattr4Flg;
    public String stkattr5Flg;
    /**
     * vipDiscFlg and headDiscFlg reset to "N" but become "Y" when getStkInfo returns a map lacking
     * the matching entry. The redeem branch instead derives vipDiscFlg from the redeem calculation
     * setting.
     */
    public String vipDiscFlg;
    public String headDiscFlg;
    //pricebook
    //campaignId(price)
    public String pbMcId; //related pricebook campaign Id
    /**
     * These pricebook fields copy the SellingPriceBean chosen for the line as returned, without
     * the currency conversion and rounding applied to listPrice and netPrice. Stored-value sales
     * set the code to "SVMAS" instead.
     */
    public String pbPriceBookCode;
    public String pbPriceBookLocId;
    public String pbPriceBookDocId;
    public BigDecimal pbPriceBookRecKey;
    public String pbPriceBookHeadFlg;
    public String pbPriceBookPtsFlg;
    public String pbPriceBookVipDiscFlg;
    public BigDecimal pbListPrice;
    public BigDecimal pbNetPrice;
    public String raeFlg;
    /**
     * "N" after a reset; set to "P" only where the scanned code itself fixes the price: a weighed
     * barcode carrying a price, a discount voucher or a stored-value card.
     */
    public String discType;
    public String passCode; //A & A+ pass code
    /**
     * Copied from the PLU bean or stock master without a default, so it can become null when that
     * source has no value, even though the reset sets it to 'N'.
     */
    public Character unicodeFlg;
    //sv
    public String svId;
    /**
     * svId, svType, svAmt and svStatusFlg are filled only when the scanned code is a stored-value
     * card, either collected inside the normal lookup or sold through the stored-value branch.
     */
    public String svType;
    public BigDecimal svAmt;
    /**
     * The only field reset to null, so it stays null for every scan that is not a stored-value
     * card.
     */
    public Character svStatusFlg;
    //general
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final Character NO = 'N';
    private static final String EMPTY = "";
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal HUNDRED = new BigDecimal(100);
    //message
    public static final String MSG_ID_1 = "The stk Id need stkattr1!";
    public static final String MSG_ID_2 = "The stk Id need stkattr2!";
    public static final String MSG_ID_3 = "The stk Id need stkattr3!";
    public static final String MSG_ID_4 = "The stk Id need stkattr4!";
    public static final String MSG_ID_5 = "The stk Id need stkattr5!";
    public static final String MSG_ID_6 = "The stkattr1 is invaild!";
    public static final String MSG_ID_7 = "The stkattr2 is invaild!";
    public static final String MSG_ID_8 = "The stkattr3 is invaild!";
    public static final String MSG_ID_9 = "The stkattr4 is invaild!";
    public static final String MSG_ID_10 = "The stkattr5 is invaild!";
    //------------------------------------------------------------------------------------
    
    /**
     * Constructor of EpbPosPlu
     * 
     */
    public EpbPosPlu() {
        
        // Runs the same reset as getPlu, so a fresh object never holds null in the fields
        // epbPosPluInit covers.
        epbPosPluInit();
        
    }

    /**
     * initiate plu data
     * 
     */
    public void epbPosPluInit() {
        
        // Restores the line to its defaults: empty strings for ids and text, "N" for control
        // flags, "Y" for the three pricebook flags, zero prices and a quantity of one. getPlu
        // calls this first, so a branch that fills only some fields still leaves the rest at these
        // values rather than at the previous item's.
        pluId = EMPTY;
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
        // Quantity defaults to one; the normal lookup raises it only for a PLU quantity above one,
        // and the weighing and voucher branches overwrite it.
        stkQty = ONE;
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
        // The pricebook head, points and VIP discount flags start at "Y", unlike the other flags,
        // and are replaced by whatever the pricebook lookup returns.
        pbPriceBookHeadFlg = STRING_YES;
        pbPriceBookPtsFlg = STRING_YES;
        pbPriceBookVipDiscFlg = STRING_YES;
        pbListPrice = ZERO;
        pbNetPrice = ZERO;
        raeFlg = STRING_NO;
        discType = STRING_NO;
        passCode = EMPTY;
        unicodeFlg = NO;
        svId = EMPTY;
        svType = EMPTY;
        svAmt = ZERO;
        svStatusFlg = null;
        
    }
    
    /**
     * prepare plu info to object
     * 
     * @param scanningPluId
     * @return 
     */
    public boolean getPlu(String scanningPluId) {
        
        // Live-scanning form: recovery is false, so the redeem password dialog is shown and the
        // stored-value collection check runs.
        return getPlu(false, scanningPluId);
        
    }
    
    /**
     * prepare plu info to object
     * 
     * @param recovery
     * @param scanningPluId
     * @return 
     */
    public boolean getPlu(boolean recovery, String scanningPluId) {
        
        //---------------------------------------------------------------------------------------------
        //-----------------------------------------getPlu-----------------------------------------------
        //---------------------------------------------------------------------------------------------
        /*--------------------------------Special PLU--------------------------------*/
        /** Begin Special */
        try {
            // Clears the previous item first; every branch below fills only the fields it knows
            // about and relies on the rest being at their defaults.
            epbPosPluInit();
            /*--------------------------------Special Key-----------------------------*/
            /** Begin by SpecialKey PLU */
            /* available isRedeemCode */
            boolean isRedeemCode = false;
            // The code counts as the redeem code only when redeeming is enabled, a non-empty
            // redeem id is configured and the scanned code equals it exactly. A redeem code skips
            // the normal lookup and is handled by the redeem branch further down.
            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableFlg)
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId != null
                    && !"".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId)) {
                if (scanningPluId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId)) {
                    isRedeemCode = true;
                } else {
                    isRedeemCode = false;
                }
            }
            if (isRedeemCode) {
                //do nothing
            } else {
                /** Begin General PLU */
                {
                    /** Begin real get plu */
                    /* get pluBean */
                    Map<String, String> setIdToValueMapping = new HashMap();
                    // The attribute separator format and attribute validation settings are handed
                    // to getPosPluBean under the keys "attrsepFormat" and "attrValidate".
                    setIdToValueMapping.put("attrsepFormat", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrsepFormatValue);
                    setIdToValueMapping.put("attrValidate", EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingAttrValidate);
                    // Looks up the scanned code for the current organisation, location and user. A
                    // null bean or one with an empty stock id means no normal PLU, and control
                    // falls through to the redeem, weighing, VIP, voucher and stored-value checks
                    // in that order.
                    PluBean pluBean = EpPluUtility.getPosPluBean(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                            EpbPosGlobal.epbPoslogic.epbPosSetting.userId,
                            scanningPluId,
                            setIdToValueMapping);
                    /* check plu */
                    if (pluBean != null && !pluBean.getStkId().equals("")) {
                        /* put pluBean property to Stock */
                        if (pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId())) {
                            // A non-empty replacement PLU id on the bean is stored instead of the
                            // bean's own PLU id.
                            pluId = pluBean.getNewPluId();
                        } else {
                            pluId = pluBean.getPluId() == null ? "" : pluBean.getPluId();
                        }
                        // Every text field from the bean falls back to the empty string when null,
                        // so later equals checks on these fields never meet null.
                        name = pluBean.getName() == null ? "" : pluBean.getName();
                        model = pluBean.getModel() == null ? "" : pluBean.getModel();
                        uomId = pluBean.getUomId() == null ? "" : pluBean.getUomId();
                        cat1Id = pluBean.getCat1Id() == null ? "" : pluBean.getCat1Id();
                        cat2Id = pluBean.getCat2Id() == null ? "" : pluBean.getCat2Id();
                        cat3Id = pluBean.getCat3Id() == null ? "" : pluBean.getCat3Id();
                        cat4Id = pluBean.getCat4Id() == null ? "" : pluBean.getCat4Id();
                        cat5Id = pluBean.getCat5Id() == null ? "" : pluBean.getCat5Id();
                        cat6Id = pluBean.getCat6Id() == null ? "" : pluBean.getCat6Id();
                        cat7Id = pluBean.getCat7Id() == null ? "" : pluBean.getCat7Id();
                        cat8Id = pluBean.getCat8Id() == null ? "" : pluBean.getCat8Id();
                        brandId = pluBean.getBrandId() == null ? "" : pluBean.getBrandId();
                        lineType = pluBean.getLineType() == null ? "" : pluBean.getLineType().toString();
                        stkId = pluBean.getStkId() == null ? "" : pluBean.getStkId();
                        stkattr1Id = pluBean.getStkattr1Id() == null ? "" : pluBean.getStkattr1Id();
                        stkattr1 = pluBean.getStkattr1() == null ? "" : pluBean.getStkattr1();
                        stkattr2Id = pluBean.getStkattr2Id() == null ? "" : pluBean.getStkattr2Id();
                        stkattr2 = pluBean.getStkattr2() == null ? "" : pluBean.getStkattr2();
                        stkattr3Id = pluBean.getStkattr3Id() == null ? "" : pluBean.getStkattr3Id();
                        stkattr3 = pluBean.getStkattr3() == null ? "" : pluBean.getStkattr3();
                        stkattr4Id = pluBean.getStkattr4Id() == null ? "" : pluBean.getStkattr4Id();
                        stkattr4 = pluBean.getStkattr4() == null ? "" : pluBean.getStkattr4();
                        stkattr5Id = pluBean.getStkattr5Id() == null ? "" : pluBean.getStkattr5Id();
                        stkattr5 = pluBean.getStkattr5() == null ? "" : pluBean.getStkattr5();
                        // The attribute flags come back as objects that may be null; null becomes
                        // "N" and any other value is kept in its string form.
                        stkattr1Flg = pluBean.getStkattr1Flg() == null ? STRING_NO : pluBean.getStkattr1Flg().toString();
                        stkattr2Flg = pluBean.getStkattr2Flg() == null ? STRING_NO : pluBean.getStkattr2Flg().toString();
                        stkattr3Flg = pluBean.getStkattr3Flg() == null ? STRING_NO : pluBean.getStkattr3Flg().toString();
                        stkattr4Flg = pluBean.getStkattr4Flg() == null ? STRING_NO : pluBean.getStkattr4Flg().toString();
                        stkattr5Flg = pluBean.getStkattr5Flg() == null ? STRING_NO : pluBean.getStkattr5Flg().toString();
                        raeFlg = pluBean.getRaeFlg() == null ? STRING_NO : pluBean.getRaeFlg().toString();
                        // Copied as is, so a bean without a unicode flag leaves unicodeFlg null
                        // rather than 'N'.
                        unicodeFlg = pluBean.getUnicodeFlg();
                        /* use the plu stock qty when it is greater than one */
                        if (pluBean.getStkQty() != null && ONE.compareTo(pluBean.getStkQty()) < 0) {
                            // Only a bean quantity strictly greater than one replaces the default:
                            // 6 makes the line quantity 6, while null, 1 or 0.5 leave it at 1.
                            stkQty = pluBean.getStkQty();
                        }
                        String currId;
                        BigDecimal currRate;
                        // Prices are fetched in the configured price currency, with its retail POS
                        // rate for the document date, only when price control is "Y" and a price
                        // currency is set; otherwise the home currency and rate from the settings
                        // are used and no conversion follows.
                        if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                            currId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                            currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, currId, EpbPosLogicEx.getDocDate());
                        } else {
                            currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                            currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                        }
                        /* get sales price from campaignId (by selecting against pb time) */
                        SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                                EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                                false,
                                EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId,
                                EpbPosGlobal.epbPoslogic.epbPosMas.vipID,
                                ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) ? (EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate == null ? EpbPosLogicEx.getDocDate() : EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate) : EpbPosLogicEx.getDocDate(),
                                EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                                currId, currRate,
                                lineType,
                                stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                stkQty, ONE, stkQty);
                        /* put related pricebook information to EpbPosPlu */
                        BigDecimal pricebookNetPrice = sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice();
                        // A null or zero list price from the pricebook falls back to the net
                        // price, so a net-only entry of 80 gives a list price of 80 as well.
                        BigDecimal pricebookListPrice = sellingPriceBean.getListPrice() != null && ZERO.compareTo(sellingPriceBean.getListPrice()) != 0 ? sellingPriceBean.getListPrice()
                                : pricebookNetPrice;
                        /* put related currency price to EpbPosPlu */
                        if (currId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)) {
                            // In the home currency the pricebook figures are only rounded with
                            // getRoundPrice; a null minimum price is treated as zero.
                            listPrice = EpbPosLogicEx.getRoundPrice(pricebookListPrice);
                            netPrice = EpbPosLogicEx.getRoundPrice(pricebookNetPrice);
                            minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
                        } else {
                            // In a foreign price currency each amount is multiplied by its rate,
                            // rounded to home precision by Calculator.getHomeRoundedValue and then
                            // rounded again as a price; a list price of 10.00 at a rate of 7.8
                            // gives 78.000 before rounding.
                            listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pricebookListPrice.multiply(currRate)));
                            netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pricebookNetPrice.multiply(currRate)));
                            minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
                        }
                        /* adopt discNum and discChr from pricebook (if possible)*/
                        if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                            // The pricebook discount is kept only when its number equals the value
                            // Calculator.getNetDiscount derives from its text, so the two forms
                            // always agree when stored.
                            discNum = sellingPriceBean.getDiscNum();
                            discChr = sellingPriceBean.getDiscChr();
                        } else {
                            // Otherwise the discount is recomputed from the already rounded list
                            // and net prices, and its text is that number with "%" appended, so 15
                            // becomes "15%".
                            discNum = Calculator.getDiscNum(listPrice, netPrice);
                            discChr = discNum + "%";
                        }
                        /* put related Promotional Campaign information to EpbPosPlu */
                        pbMcId = sellingPriceBean.getCampaignId() == null ? "" : sellingPriceBean.getCampaignId();
                        /* put related pricebook information to EpbPosPlu */
                        pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                        // The pricebook location, document and record key identify the pricebook
                        // entry that supplied this price, next to the campaign id kept in pbMcId.
                        pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                        pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                        pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                        pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                        pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                        pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                        // pbListPrice and pbNetPrice keep the raw pricebook values, which may be
                        // null or zero, not the fallback and conversion applied to listPrice and
                        // netPrice above.
                        pbListPrice = sellingPriceBean.getListPrice();
                        pbNetPrice = sellingPriceBean.getNetPrice();
                        /* put trace & ref related information to EpbPosPlu */
                        srnContFlg = pluBean.getSrnContFlg() == null ? STRING_NO : pluBean.getSrnContFlg().toString();
                        // Trace and reference fields come only from the PLU bean; each reference
                        // is stored in its string form and each missing flag becomes "N".
                        batch1ContFlg = pluBean.getBatch1ContFlg() == null ? STRING_NO : pluBean.getBatch1ContFlg().toString();
                        batch2ContFlg = pluBean.getBatch2ContFlg() == null ? STRING_NO : pluBean.getBatch2ContFlg().toString();
                        batch3ContFlg = pluBean.getBatch3ContFlg() == null ? STRING_NO : pluBean.getBatch3ContFlg().toString();
                        batch4ContFlg = pluBean.getBatch4ContFlg() == null ? STRING_NO : pluBean.getBatch4ContFlg().toString();
                        ref1 = pluBean.getRef1() == null ? "" : pluBean.getRef1().toString();
                        ref2 = pluBean.getRef2() == null ? "" : pluBean.getRef2().toString();
                        ref3 = pluBean.getRef3() == null ? "" : pluBean.getRef3().toString();
                        ref4 = pluBean.getRef4() == null ? "" : pluBean.getRef4().toString();
                        refFlg1 = pluBean.getRefFlg1() == null ? STRING_NO : pluBean.getRefFlg1().toString();
                        refFlg2 = pluBean.getRefFlg2() == null ? STRING_NO : pluBean.getRefFlg2().toString();
                        refFlg3 = pluBean.getRefFlg3() == null ? STRING_NO : pluBean.getRefFlg3().toString();
                        refFlg4 = pluBean.getRefFlg4() == null ? STRING_NO : pluBean.getRefFlg4().toString();
                        /* get related Stock Information */
                        Map<String,Object> keyToValue = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 
                                                                                 stkId, 
                                                                                 stkattr1, 
                                                                                 stkattr2, 
                                                                                 stkattr3, 
                                                                                 stkattr4, 
                                                                                 stkattr5);
                        // getStkInfo supplies the VIP point coefficient and the VIP and head
                        // discount flags for the exact stock id and attribute values; a null
                        // result leaves the reset defaults.
                        if (keyToValue != null) {
                            vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                            vipDiscFlg = keyToValue.get("VIP_DISC_FLG") == null ? STRING_YES : keyToValue.get("VIP_DISC_FLG").toString();
                            headDiscFlg = keyToValue.get("HEAD_DISC_FLG") == null ? STRING_YES : keyToValue.get("HEAD_DISC_FLG").toString();
                        }
                        /* adopt general discount from vip (if possible)*/
                        if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipDisc)
                                && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
                                && !(STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
                                && pbMcId != null && !"".equals(pbMcId))
                                && STRING_YES.equals(vipDiscFlg)
                                && !(EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGlobal.epbPoslogic.epbPosMas.vipID).equals("")
                                && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(HUNDRED) != 0
                                && EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc.compareTo(ZERO) != 0
                                //stk
                                && stkId != null
                                && !"".equals(stkId)
                                && !"X".equals(lineType)
                                && !"M".equals(lineType)
                                && !"Y".equals(lineType)
                                && !"Z".equals(lineType)
                                ) {
                            /* getNewNetPrice */
                            BigDecimal vipNetPrice = EpbPosLogicEx.getNetPriceByDiscPercentage(listPrice, EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc);
                            /* comp adopt newNetPrice(vip) vs netPrice(mc) */
                            if (vipNetPrice.compareTo(netPrice) < 0) {
                                /* adopt the vip discount */
                                discNum = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc; //vip discount
                                // The VIP rate replaces the campaign price only when VIP
                                // discounting and VIP-as-general-discount are on, no campaign
                                // applies while sale-pricebook campaigns are on, the item allows
                                // VIP discount, the transaction has a VIP whose rate is neither 0
                                // nor 100, the line has a stock id and a type other than X, M, Y
                                // or Z, and the VIP net price is strictly lower, e.g. 80.00
                                // against a campaign net of 90.00.
                                discChr = EpbPosGlobal.epbPoslogic.epbPosVip.vipDisc + "%"; //vip discount
                                // listPrice is left unchanged, so list price, net price and the
                                // stored VIP discount still describe one another.
                                netPrice = vipNetPrice;
                            }
                        }
                        /* get related tax*/
                        getTaxInfo();
                        //check special note
                        getStkSpecialNote(stkId,lineType);
                        /* SV Get Stock Information*/
                        if (!recovery && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColSellCont)
                                && scanningPluId.startsWith(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvColNoStkId)) {
                            /* get svColInfo */
                            Svmas svmas = EpbPosCommonUtility.getSvmasOfCollection("buy", "", netPrice);
                            // When this is not a recovery and the code starts with the
                            // stored-value collection prefix, a matching stored-value record for
                            // the current net price is required; without one the method returns
                            // false even though the item fields were already filled.
                            if (svmas == null) {
                                return false;
                            } else {
                                svId = scanningPluId;
                                svAmt = svmas.getSvAmt();
                                svType = svmas.getSvtypeId();
                                svStatusFlg = svmas.getStatusFlg();
                            }
                        }
                        // A successful normal lookup ends the method here, so a code that is a
                        // valid PLU is never tried as a weighed barcode, VIP card, voucher or
                        // stored-value card.
                        return true;
                    }
                    /** End real get plu */
                }
                /** End General PLU */
            }
            /** End by SpecialKey PLU */
            /*--------------------------------A & A+ Key-----------------------------*/
            /** Begin A & A+ redeem PLU */
            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemEnableFlg)) {
                /** Begin parameterId check */
                if ("".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId) || EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId == null) {
                    // Reached when the normal lookup found nothing or the code was the redeem
                    // code. With redeeming enabled but no redeem id configured, the method stops
                    // here with false, so none of the weighing, VIP, voucher or stored-value
                    // checks below run.
                    return false;
                }
                /** End parameterId check */
                if (scanningPluId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId)) {
                    /** Begin Check Vip */
                    if (EpbPosGlobal.epbPoslogic.epbPosMas.vipID == null
                            || "".equals(EpbPosGlobal.epbPoslogic.epbPosMas.vipID)) {
                        // Redeeming needs a VIP on the current transaction. On recovery with
                        // evoucher redeeming on, the prompt below is skipped and the method still
                        // returns true with the line at its reset defaults.
                        return false;
                    }
                    /** End Check Vip */
                    /** Begin A+ redeem evoucher PLU */
                    if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont)) {
                        /** Begin Key in Prompt (skipped on recovery) */
                        if (!recovery) {
                            // After setVisible returns, a cancelled dialog rejects the scan with
                            // false; otherwise the keyed password and the evoucher from the dialog
                            // fill the line.
                            PosKeyinDialog dialog = new PosKeyinDialog("A");
                            dialog.setTitle("Key in password");
                            dialog.setVip(EpbPosGlobal.epbPoslogic.epbPosMas.vipID);
                            dialog.setLocationRelativeTo(null);/* center dialog on the screen */
                            dialog.setVisible(true);
                            if (dialog.isCancelled()) {
                                return false;
                            }
                            String key = dialog.getKeyIn();
                            Evoucher evoucher = dialog.getEvoucher();
                            /* put A+ evoucher related information to EpbPosPlu*/
                            pluId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                            // pluId and stkId both take the configured redeem id, and line type
                            // "X" keeps the line out of the VIP general discount.
                            stkId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                            name = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemName;
                            lineType = "X";
                            // vipDiscFlg is "Y" only when the redeem calculation setting is
                            // exactly "A", otherwise "N".
                            vipDiscFlg = "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal)?STRING_YES:STRING_NO;

                            passCode = key;

                            // The evoucher amount becomes both list and net price with the system
                            // default discount, and passCode keeps the typed password with the
                            // line.
                            listPrice = evoucher.getEvoucherAmt();
                            discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                            discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                            netPrice = evoucher.getEvoucherAmt();
                            /* get related tax*/
                            getTaxInfo();
                        }
                        /** End Key in Prompt */
                    } else {
                        /** Begin No A+*/
                        pluId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                        stkId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemId;
                        name = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemName;
                        lineType = "X";
                        // Without evoucher redeeming the line gets the redeem id, name and type
                        // "X" but no price, so listPrice and netPrice stay at zero from the reset.
                        vipDiscFlg = "A".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingRedeemCal)?STRING_YES:STRING_NO;
                        /* get related tax*/
                        getTaxInfo();
                        /* End No A+*/
                    }
                    /** End A+ redeem evoucher PLU */
                    return true;
                }
            }
            /** End redeem PLU */
            /*--------------------------------Weight Key-----------------------------*/
            /** Begin Weight PLU */
            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingFlg)
                    //condition & parameter check
                    && scanningPluId.length() == EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingLenght
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingSkuSart > -1
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingQtySart > -1) {
                // A weighed barcode is recognised only by its exact configured length and
                // non-negative SKU and quantity start positions. End positions are inclusive,
                // hence the +1: with SKU start 2 and end 6, substring(2, 7) takes five characters.
                String stkIdTemp = scanningPluId.substring(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingSkuSart, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingSkuEnd + 1);
                String weightStr = scanningPluId.substring(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingQtySart, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingQtyEnd + 1);
                // A negative start position means the barcode has no unit price, or no total
                // amount, segment, and the string is then null.
                String priceStr = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingPriceSart < 0 ? null : scanningPluId.substring(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingPriceSart, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingPriceEnd + 1);
                String totalAmtStr = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingAmtSart < 0 ? null : scanningPluId.substring(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingAmtSart, EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingWeightingAmtEnd + 1);
                // Prints the parsed SKU, weight and price segments to standard output on every
                // weighed scan.
                System.out.println(stkIdTemp + "," + weightStr + "," + priceStr);

                /** Begin get barcode mas */
                Stkmas stkmas = null;
                // The SKU segment is looked up as a PLU id among rows with no organisation, the
                // current organisation or its master organisation. When no row matches, the
                // segments are still parsed below and a parse failure still returns false;
                // otherwise the method moves on to the VIP lookup.
                Plumassale plumassale = EpbApplicationUtility.getSingleEntityBeanResult(Plumassale.class, "SELECT * FROM PLUMASSALE WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND PLU_ID = ? ", Arrays.asList(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, stkIdTemp));
                //roundQty in stkmas and qtyType
                BigDecimal roundQty = null;
                // The stock master is read only through the PLU sale row's stock id, using the
                // same organisation scope.
                if (plumassale != null) {
                    stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(plumassale.getStkId(), EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId));
                    if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingQtyType) && stkmas != null) {
                        // The stock rounding quantity is used only when the quantity type is "Y"
                        // and it lies above 0 and at most 1: 0.5 is kept, while 0, 2 or null give
                        // no rounding quantity.
                        roundQty = stkmas.getRoundQty() != null && ONE.compareTo(stkmas.getRoundQty()) >= 0 && ZERO.compareTo(stkmas.getRoundQty()) < 0 ? stkmas.getRoundQty() : null;
                    }
                }
                /** End get barcode mas */
                /** Begin get weight and price */
                BigDecimal weight = null;
                BigDecimal price = null;
                try {
                    // With quantity type "Y" the weight digits are read as a plain number,
                    // multiplied by the rounding quantity when present: "00012" with 0.5 gives
                    // 6.0.
                    if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingQtyType)) {
                        weight = roundQty == null ? new BigDecimal(weightStr) : new BigDecimal(weightStr).multiply(roundQty);
                    } else {
                        // Otherwise a stock whose weighing flag is 'A' keeps the digits as they
                        // are, and any other stock, or no stock master, reads them with three
                        // implied decimals.
                        if (stkmas != null && new Character('A').equals(stkmas.getWeighingFlg())) {
                            weight = new BigDecimal(weightStr);
                        } else {
                            // For example "01250" becomes 1.250.
                            weight = new BigDecimal(weightStr).movePointLeft(3); //last 3 digits are decimals, so divide by 1000
                        }
                    }
                    // Whichever rule produced it, the weight is rounded by getRoundQty before any
                    // price is derived from it.
                    weight = EpbPosLogicEx.getRoundQty(weight);

                    if (priceStr != null && priceStr.length() > 0) {
                        // The unit price has two implied decimals: "00399" becomes 3.99 before
                        // price rounding.
                        price = new BigDecimal(priceStr).movePointLeft(2); //last 2 digits are decimals, so divide by 100
                        price = EpbPosLogicEx.getRoundPrice(price);
                    }
                    // When there is no unit price, or it is zero, a total amount segment gives the
                    // price as total divided by weight at the total's scale with half-up rounding:
                    // "01250" (12.50) over a weight of 0.500 gives 25.00. A zero weight throws
                    // here and ends in false.
                    if ((price == null || ZERO.compareTo(price) == 0) && totalAmtStr != null && totalAmtStr.length() > 0) {
                        BigDecimal totalAmt = new BigDecimal(totalAmtStr).movePointLeft(2); //last 2 digits are decimals, so divide by 100
                        price = EpbPosLogicEx.getRoundPrice(totalAmt.divide(weight, RoundingMode.HALF_UP));
                    }
                } catch (Throwable throwable) {
                    // Any unparsable segment or division by zero rejects the scan with false
                    // instead of letting it reach the VIP lookup.
                    return false;
                }
                /** End get weight and price */
                /** Begin store data*/
                if (plumassale != null) {
                    /** Begin plu data*/
                    {
                        // Item fields come from the PLU sale row, with null values becoming the
                        // empty string.
                        pluId = plumassale.getPluId() == null ? "" : plumassale.getPluId();
                        name = plumassale.getName() == null ? "" : plumassale.getName();
                        model = plumassale.getModel() == null ? "" : plumassale.getModel();
                        uomId = plumassale.getUomId() == null ? "" : plumassale.getUomId();
                        cat1Id = plumassale.getCat1Id() == null ? "" : plumassale.getCat1Id();
                        cat2Id = plumassale.getCat2Id() == null ? "" : plumassale.getCat2Id();
                        cat3Id = plumassale.getCat3Id() == null ? "" : plumassale.getCat3Id();
                        cat4Id = plumassale.getCat4Id() == null ? "" : plumassale.getCat4Id();
                        cat5Id = plumassale.getCat5Id() == null ? "" : plumassale.getCat5Id();
                        cat6Id = plumassale.getCat6Id() == null ? "" : plumassale.getCat6Id();
                        cat7Id = plumassale.getCat7Id() == null ? "" : plumassale.getCat7Id();
                        cat8Id = plumassale.getCat8Id() == null ? "" : plumassale.getCat8Id();
                        brandId = plumassale.getBrandId() == null ? "" : plumassale.getBrandId();
                        lineType = plumassale.getLineType() == null ? "" : plumassale.getLineType().toString();
                        stkId = plumassale.getStkId() == null ? "" : plumassale.getStkId();
                        stkattr1Id = plumassale.getStkattr1Id() == null ? "" : plumassale.getStkattr1Id();
                        stkattr1 = plumassale.getStkattr1() == null ? "" : plumassale.getStkattr1();
                        stkattr2Id = plumassale.getStkattr2Id() == null ? "" : plumassale.getStkattr2Id();
                        stkattr2 = plumassale.getStkattr2() == null ? "" : plumassale.getStkattr2();
                        stkattr3Id = plumassale.getStkattr3Id() == null ? "" : plumassale.getStkattr3Id();
                        stkattr3 = plumassale.getStkattr3() == null ? "" : plumassale.getStkattr3();
                        stkattr4Id = plumassale.getStkattr4Id() == null ? "" : plumassale.getStkattr4Id();
                        stkattr4 = plumassale.getStkattr4() == null ? "" : plumassale.getStkattr4();
                        stkattr5Id = plumassale.getStkattr5Id() == null ? "" : plumassale.getStkattr5Id();
                        stkattr5 = plumassale.getStkattr5() == null ? "" : plumassale.getStkattr5();
                        // Attribute flags and the unicode flag come from the stock master only
                        // when one was found; otherwise they stay at the reset values "N" and 'N'.
                        if (stkmas != null) {
                            stkattr1Flg = stkmas.getStkattr1Flg() == null ? STRING_NO : stkmas.getStkattr1Flg().toString();
                            stkattr2Flg = stkmas.getStkattr2Flg() == null ? STRING_NO : stkmas.getStkattr2Flg().toString();
                            stkattr3Flg = stkmas.getStkattr3Flg() == null ? STRING_NO : stkmas.getStkattr3Flg().toString();
                            stkattr4Flg = stkmas.getStkattr4Flg() == null ? STRING_NO : stkmas.getStkattr4Flg().toString();
                            stkattr5Flg = stkmas.getStkattr5Flg() == null ? STRING_NO : stkmas.getStkattr5Flg().toString();
                            unicodeFlg = stkmas.getUnicodeFlg();
                        }
                        /* check stkattribute*/
                        if (!checkStkAttribute()) {
                            // Only this weighed-barcode branch validates attribute values against
                            // their flags; the failing check has already reported its message.
                            return false;
                        }
                    }
                    /** End plu data*/
                    /** Begin price or pricebook*/
                    {
                        // Without a barcode price the pricebook is asked for a quantity of one,
                        // with the same currency handling as the normal lookup. Unlike that
                        // lookup, neither the VIP general discount nor the stored-value collection
                        // check is applied afterwards.
                        if (price == null) {
                            String currId;
                            BigDecimal currRate;
                            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCont) && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                                currId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                                currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, currId, EpbPosLogicEx.getDocDate());
                            } else {
                                currId = EpbPosGlobal.epbPoslogic.epbPosSetting.currId;
                                currRate = EpbPosGlobal.epbPoslogic.epbPosSetting.currRate;
                            }
                            /* get sales price from campaignId (by selecting against pb time) */
                            SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId,
                                    EpbPosGlobal.epbPoslogic.epbPosSetting.locId,
                                    EpbPosGlobal.epbPoslogic.epbPosMas.transType,
                                    false,
                                    EpbPosGlobal.epbPoslogic.epbPosMas.specifyMcId,
                                    EpbPosGlobal.epbPoslogic.epbPosMas.vipID,
                                    ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) ? (EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate == null ? EpbPosLogicEx.getDocDate() : EpbPosGlobal.epbPoslogic.epbPosMas.collectionDate) : EpbPosLogicEx.getDocDate(),
                                    EpbPosGlobal.epbPoslogic.epbPosMas.vipClassId,
                                    currId, currRate,
                                    lineType,
                                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                    ONE, ONE, ONE);
                            /* put related pricebook information to EpbPosPlu */
                            BigDecimal pricebookNetPrice = sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice();
                            // Same fallback as in the normal lookup: a null or zero list price is
                            // replaced by the net price.
                            BigDecimal pricebookListPrice = (sellingPriceBean.getListPrice() != null && BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) != 0) ? sellingPriceBean.getListPrice()
                                    : pricebookNetPrice;
                            /* put related currency price to EpbPosPlu */
                            if (currId.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.currId)) {
                                listPrice = EpbPosLogicEx.getRoundPrice(pricebookListPrice);
                                netPrice = EpbPosLogicEx.getRoundPrice(pricebookNetPrice);
                                minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                            } else {
                                listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pricebookListPrice.multiply(currRate)));
                                netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, pricebookNetPrice.multiply(currRate)));
                                minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
                            }
                            /* adopt discNum and discChr from pricebook (if possible)*/
                            if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                                discNum = sellingPriceBean.getDiscNum();
                                discChr = sellingPriceBean.getDiscChr();
                            } else {
                                discNum = Calculator.getDiscNum(listPrice, netPrice);
                                discChr = discNum + "%";
                            }
                            /* put related Promotional Campaign information to EpbPosPlu */
                            pbMcId = sellingPriceBean.getCampaignId() == null ? "" : sellingPriceBean.getCampaignId();
                            /* put related pricebook information to EpbPosPlu */
                            pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                            pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                            pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                            pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                            pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                            pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                            pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                            pbListPrice = sellingPriceBean.getListPrice();
                            pbNetPrice = sellingPriceBean.getNetPrice();
                        } else {
                            // A barcode price becomes both list and net price with the system
                            // default discount, and no pricebook or campaign data is recorded for
                            // the line.
                            listPrice = price;
                            netPrice = price;
                            discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                            discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                            stkQty = weight;
                            // "P" marks the price as fixed by the scanned code rather than taken
                            // from a pricebook.
                            discType = "P"; //discount type
                        }
                    }
                    /** End price or pricebook*/
                    {
                        /* put trace & ref related information to EpbPosPlu */
                        ref1 = plumassale.getRef1() == null ? "" : plumassale.getRef1().toString();
                        // References and their flags come from the PLU sale row; unlike the normal
                        // lookup, serial and batch control flags are not set here and stay "N".
                        ref2 = plumassale.getRef2() == null ? "" : plumassale.getRef2().toString();
                        ref3 = plumassale.getRef3() == null ? "" : plumassale.getRef3().toString();
                        ref4 = plumassale.getRef4() == null ? "" : plumassale.getRef4().toString();
                        refFlg1 = plumassale.getRefFlg1() == null ? STRING_NO : plumassale.getRefFlg1().toString();
                        refFlg2 = plumassale.getRefFlg2() == null ? STRING_NO : plumassale.getRefFlg2().toString();
                        refFlg3 = plumassale.getRefFlg3() == null ? STRING_NO : plumassale.getRefFlg3().toString();
                        refFlg4 = plumassale.getRefFlg4() == null ? STRING_NO : plumassale.getRefFlg4().toString();
                    }
                    {
                        /* qty */
                        stkQty = weight;
                        /* get related Stock Information */
                        Map<String,Object> keyToValue = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 
                                                                                 stkId, 
                                                                                 stkattr1, 
                                                                                 stkattr2, 
                                                                                 stkattr3, 
                                                                                 stkattr4, 
                                                                                 stkattr5);
                        // The weighed quantity has just replaced the default one for both priced
                        // and pricebook lines; stock info then fills the VIP fields as in the
                        // normal lookup.
                        if (keyToValue != null) {
                            vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                            vipDiscFlg = keyToValue.get("VIP_DISC_FLG") == null ? STRING_YES : keyToValue.get("VIP_DISC_FLG").toString();
                            headDiscFlg = keyToValue.get("HEAD_DISC_FLG") == null ? STRING_YES : keyToValue.get("HEAD_DISC_FLG").toString();
                        }
                    }
                    /** Begin query and store other info*/
                    {
                        /* get related tax*/
                        getTaxInfo();
                        //check special note
                        getStkSpecialNote(stkId,lineType);
                    }
                    /** End query and store other info*/
                    return true;
                    /** End store data*/
                }
            }
            /** End Weight PLU */
            //---------------------------------------------------------------------------------------------
            //---------------------------------getVip---------------------------------------------------
            //---------------------------------------------------------------------------------------------
            /* create statusFlgClause */
            String statusFlgClause = "";
            // With all three VIP status settings "N", only status 'A' records match. Otherwise
            // each status whose setting is not "N" is added, a null setting included: with A and B
            // set and F "N", the clause is STATUS_FLG IN ('A','B').
            if ("N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipASetId)
                    && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipFSetId)
                    && "N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipBSetId)) {
                statusFlgClause = "STATUS_FLG = 'A'";
            } else {
                if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipASetId)) {
                    statusFlgClause = "'A'";
                }
                if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipFSetId)) {
                    statusFlgClause = "".equals(statusFlgClause) ? ("'F'") : (statusFlgClause + ",'F'");
                }
                if (!"N".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingVipBSetId)) {
                    statusFlgClause = "".equals(statusFlgClause) ? ("'B'") : (statusFlgClause + ",'B'");
                }
                statusFlgClause = "STATUS_FLG IN (" + statusFlgClause + ")";
            }

            /** Begin get vip by vipId*/
            PosVipMas posvipmas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                    "SELECT * FROM POS_VIP_MAS WHERE (CARD_NO = ? OR VIP_ID = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                    + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND " + statusFlgClause + "AND (ENCRYPT_FLG IS NULL OR ENCRYPT_FLG = '' OR ENCRYPT_FLG = 'N')",
                     Arrays.asList(scanningPluId, scanningPluId, 
                                   EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId));
            /** Begin scan vip by CartScan*/
            if (posvipmas == null && STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartCont)
                    && EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartPF.length() > 0) {
                // When no VIP matches the code directly and cart scanning is on with a non-empty
                // prefix, a VIP id is cut out of the code and looked up again; this second lookup
                // accepts only records whose encrypt flag is exactly 'N', while the first one also
                // accepts a null or empty flag.
                int pfLength = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingScanVipCartPF.length();
                // The cut starts after the prefix and ends at the code length minus twice the
                // prefix length plus one: a 2-character prefix and a 14-character code give
                // substring(2, 11), characters 2 to 10. A code too short for this throws, and the
                // outer handler turns it into false.
                String relatedVipId = scanningPluId.substring(pfLength, scanningPluId.length() - pfLength * 2 + 1);
                posvipmas = EpbApplicationUtility.getSingleEntityBeanResult(PosVipMas.class,
                        "SELECT * FROM POS_VIP_MAS WHERE (CARD_NO = ? OR VIP_ID = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? "
                        + "OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND " + statusFlgClause + "AND ENCRYPT_FLG = 'N'",
                        Arrays.asList(relatedVipId, relatedVipId, 
                                      EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId));
            }
            /** End scan vip by CartScan*/
            if (posvipmas != null) {
                // A VIP card loads that VIP into the shared epbPosVip and returns true with this
                // object's item fields still at their reset defaults, so the return value alone
                // does not separate a VIP scan from an item.
                EpbPosGlobal.epbPoslogic.epbPosVip.getVip(posvipmas.getVipId());
                return true;
            }
            /** End get vip by vipId*/
            //---------------------------------------------------------------------------------------------
            //-------------------------------- getDiscountVoucher -----------------------------------------
            //---------------------------------------------------------------------------------------------
            /** Begin POS discount voucher */
            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingPosDiscVoucher)) {
                // Discount vouchers are tried only when the voucher setting is "Y"; a code that
                // maps to no voucher goes on to the stored-value check.
                PosDiscVoucher posDiscVoucher = EpbPosLogicEx.getPosDiscVoucher(scanningPluId);

                if (posDiscVoucher != null) {
                    // put related information to EpbPosPlu
                    String stkIdTemp = posDiscVoucher.getStkId();
                    // The voucher discount is stored as a negative price: a discount amount of 20
                    // gives list and net prices of -20.
                    BigDecimal netPriceTemp = posDiscVoucher.getDiscAmt().multiply(new BigDecimal(-1));
                    /* get related Stock Information */
                    Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                            "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR "
                            + "ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ",
                             Arrays.asList(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, stkIdTemp));

                    // The voucher's stock id must exist in the stock master within the
                    // organisation scope; otherwise the code goes on to the stored-value check.
                    if (stkmas != null) {
                        /** Begin Plu data*/
                        {
                            // pluId takes the stock id itself, since the voucher has no PLU of its
                            // own.
                            pluId = stkmas.getStkId();
                            name = stkmas.getName() == null ? "" : stkmas.getName();
                            model = stkmas.getModel() == null ? "" : stkmas.getModel();
                            uomId = stkmas.getUomId() == null ? "" : stkmas.getUomId();
                            cat1Id = stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id();
                            cat2Id = stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id();
                            cat3Id = stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id();
                            cat4Id = stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id();
                            cat5Id = stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id();
                            cat6Id = stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id();
                            cat7Id = stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id();
                            cat8Id = stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id();
                            brandId = stkmas.getBrandId() == null ? "" : stkmas.getBrandId();
                            lineType = stkmas.getLineType() == null ? "" : stkmas.getLineType().toString();
                            stkId = stkmas.getStkId() == null ? "" : stkmas.getStkId();
                            if (stkmas != null) {
                                stkattr1Flg = stkmas.getStkattr1Flg() == null ? STRING_NO : stkmas.getStkattr1Flg().toString();
                                stkattr2Flg = stkmas.getStkattr2Flg() == null ? STRING_NO : stkmas.getStkattr2Flg().toString();
                                stkattr3Flg = stkmas.getStkattr3Flg() == null ? STRING_NO : stkmas.getStkattr3Flg().toString();
                                stkattr4Flg = stkmas.getStkattr4Flg() == null ? STRING_NO : stkmas.getStkattr4Flg().toString();
                                stkattr5Flg = stkmas.getStkattr5Flg() == null ? STRING_NO : stkmas.getStkattr5Flg().toString();
                            }
                            listPrice = netPriceTemp;
                            netPrice = netPriceTemp;
                            discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                            discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                            // A quantity of one makes the line total equal the negative voucher
                            // amount, with discount type "P" and the system default discount.
                            stkQty = BigDecimal.ONE;
                            discType = "P";
                        }
                        /** End Plu data*/
                        //---------------------------------
                        //---------------------------------
                        /** Begin trace & ref info */
                        {
                            // References and their flags come from the stock master, each
                            // reference in its string form and each missing flag as "N".
                            ref1 = stkmas.getRef1() == null ? "" : stkmas.getRef1().toString();
                            ref2 = stkmas.getRef2() == null ? "" : stkmas.getRef2().toString();
                            ref3 = stkmas.getRef3() == null ? "" : stkmas.getRef3().toString();
                            ref4 = stkmas.getRef4() == null ? "" : stkmas.getRef4().toString();
                            refFlg1 = stkmas.getRefFlg1() == null ? STRING_NO : stkmas.getRefFlg1().toString();
                            refFlg2 = stkmas.getRefFlg2() == null ? STRING_NO : stkmas.getRefFlg2().toString();
                            refFlg3 = stkmas.getRefFlg3() == null ? STRING_NO : stkmas.getRefFlg3().toString();
                            refFlg4 = stkmas.getRefFlg4() == null ? STRING_NO : stkmas.getRefFlg4().toString();
                        }
                        /** End trace & ref info */
                        /** Begin get stock info */
                        {
                            // Stock info is read with the reset empty attribute values, since the
                            // voucher branch sets no attributes.
                            Map<String,Object> keyToValue = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 
                                                                                     stkId, 
                                                                                     stkattr1, 
                                                                                     stkattr2, 
                                                                                     stkattr3, 
                                                                                     stkattr4, 
                                                                                     stkattr5);
                            if (keyToValue != null) {
                                vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                                vipDiscFlg = keyToValue.get("VIP_DISC_FLG") == null ? STRING_YES : keyToValue.get("VIP_DISC_FLG").toString();
                                headDiscFlg = keyToValue.get("HEAD_DISC_FLG") == null ? STRING_YES : keyToValue.get("HEAD_DISC_FLG").toString();
                            }
                        }
                        /** End get stock info */
                        /* get related tax*/
                        getTaxInfo();
                        //check special note
                        getStkSpecialNote(stkId,lineType);
                        // Voucher lines skip the pricebook, so no campaign or pricebook fields are
                        // filled.
                        return true;
                    }
                }
            }
            /** End POS discount voucher */
            /** Begin SV sell PLU */
            if (STRING_YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvSell)
                    && scanningPluId.startsWith(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvPrefix)) {
                /* filter transType & param */
                if ("A".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                        || "G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)) {
                    /* get svInfo */
                    Svmas svmas = EpbPosLogicEx.getSvmas(scanningPluId);
                    // The card record must exist, have status 'A' or 'B' and a non-empty type; any
                    // other record rejects the scan with false.
                    if (svmas == null
                            || (!new Character('A').equals(svmas.getStatusFlg()) && !new Character('B').equals(svmas.getStatusFlg()))
                            || svmas.getSvtypeId() == null
                            || svmas.getSvtypeId().length() == 0) {
                        return false;
                    } else {
                        // The scanned code becomes the stored-value id, with the card's amount,
                        // type and status copied alongside.
                        svId = scanningPluId;
                        svAmt = svmas.getSvAmt();
                        svType = svmas.getSvtypeId();
                        svStatusFlg = svmas.getStatusFlg();
                        /** Begin store information */
                        /* Plu */
                        pluId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId;
                        // The sale line uses the configured stored-value item's id, line type,
                        // name and unit, with the card amount as both list and net price and the
                        // system default discount.
                        stkId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkId;
                        lineType = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkLineType;
                        name = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkName;
                        uomId = EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSvTaxNoStkUomId;
                        listPrice = svmas.getSvAmt();
                        netPrice = svmas.getSvAmt();
                        discChr = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscChr;
                        discNum = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
                        /* PriceBook */
                        pbPriceBookCode = "SVMAS";
                        pbListPrice = EpbPosGlobal.epbPoslogic.epbPosPlu.listPrice;
                        pbNetPrice = this.netPrice;
                        /* discount type */
                        discType = "P";
                        Map<String,Object> keyToValue = EpbPosLogicEx.getStkInfo(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 
                                                                                 stkId, 
                                                                                 stkattr1, 
                                                                                 stkattr2, 
                                                                                 stkattr3, 
                                                                                 stkattr4, 
                                                                                 stkattr5);
                        if (keyToValue != null) {
                            vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                            vipDiscFlg = keyToValue.get("VIP_DISC_FLG") == null ? STRING_YES : keyToValue.get("VIP_DISC_FLG").toString();
                            headDiscFlg = keyToValue.get("HEAD_DISC_FLG") == null ? STRING_YES : keyToValue.get("HEAD_DISC_FLG").toString();
                        }
                        /* get related tax*/
                        getTaxInfo();
                        // Stored-value lines get tax like the others but no special note lookup.
                        return true;
                    }
                } else {
                    // Stored-value sale is allowed only for transaction types "A" and "G"; any
                    // other type with a matching prefix returns false.
                    return false;
                }
            }
            /** End SV sell PLU */
            return false;
        } catch (Throwable ex) {
            // Any error during the lookup is logged, passed to both messengers and turned into
            // false; fields set before the error keep their new values.
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get plu info failed");
            return false;
        }        
        /** End Special */
    }
    
    /**
     * search plu special note for the description 
     * 
     * @param stkId
     * @param lineType
     */
    public void getStkSpecialNote(String stkId, String lineType){
        // Only the first note row returned for the stock id is used; with no rows specialNote
        // keeps its current value, which after getPlu's reset is empty.
        try {
            List stkmasNoteList = EpbApplicationUtility.getEntityBeanResultList(StkmasNote.class,
                    "SELECT * FROM STKMAS_NOTE WHERE STK_ID = ? ",
                    Arrays.asList(stkId));
            if(stkmasNoteList == null || stkmasNoteList.isEmpty()){
                return;
            }
            StkmasNote stkmasNote = (StkmasNote) stkmasNoteList.get(0);
            specialNote =  stkmasNote.getRemark();
        } catch (Throwable ex) {
            // Failures are reported but not returned, and the note stays as it was.
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get stock note failed");
        }
    }
    
    /**
     * 
     * @param stkId
     * @return 
     */
    public String getStkName(String stkId){
        // Looks up the stock master by id alone, with no organisation filter, and returns its
        // name; no match or any error yields an empty string.
        try {
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(stkId));
            if(stkmas == null){
                return "";
            }
            return stkmas.getName();
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get stock name failed");
            return "";
        }
    }
    
    /**
     *  check stockAttributes
     * 
     */
    private boolean checkStkAttribute() {
        // Checks run in a fixed order and only the first failure is reported. Attributes 1 and 2
        // are required when their flag is "Y" and forbidden when it is "N"; attributes 3 to 5 are
        // required when their attribute id is non-empty and forbidden when it is empty. A flag
        // other than "Y" or "N" turns off both checks for that attribute.
        if (stkattr1Flg.equals(STRING_YES) && stkattr1.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_1",
                    MSG_ID_1, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (stkattr2Flg.equals(STRING_YES) && stkattr2.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_2",
                    MSG_ID_2, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (!stkattr3Id.equals("") && stkattr3.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_3",
                    MSG_ID_3, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (!stkattr4Id.equals("") && stkattr4.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_4",
                    MSG_ID_4, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (!stkattr5Id.equals("") && stkattr5.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_5",
                    MSG_ID_5, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (stkattr1Flg.equals(STRING_NO) && !stkattr1.equals("")) {
            // From here on the checks report an attribute value present where the flag or the
            // empty attribute id allows none.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_6",
                    MSG_ID_6, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (stkattr2Flg.equals(STRING_NO) && !stkattr2.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_7",
                    MSG_ID_7, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (stkattr3Id.equals("") && !stkattr3.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_8",
                    MSG_ID_8, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (stkattr4Id.equals("") && !stkattr4.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_9",
                    MSG_ID_9, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        } else if (stkattr5Id.equals("") && !stkattr5.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "XPOS",
                    EpbPosPlu.class.getSimpleName(),
                    "MSG_ID_10",
                    MSG_ID_10, null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }
        // True only when every attribute value matches its requirement; callers then keep the
        // line.
        return true;
    }
    
    /**
     * get related tax
     * 
     */
    public void getTaxInfo() {

        try {
            // Tax is resolved for the current stkId and location, so stkId must be set before the
            // call. The location record's output tax is tried first, then the organisation record,
            // then the POS default.
            StkmasLoc stkmasLoc = EpbApplicationUtility.getSingleEntityBeanResult(StkmasLoc.class,
                    "SELECT * FROM STKMAS_LOC WHERE LOC_ID = ? AND STK_ID = ? ",
                    Arrays.asList( EpbPosGlobal.epbPoslogic.epbPosSetting.locId, 
                                   stkId));
            //get
            String outputTaxId = "";
            /* ------------------ tax info ************************************************** */
            if (stkmasLoc != null && stkmasLoc.getOutputTaxId() != null && stkmasLoc.getOutputTaxId().length() != 0) {
                outputTaxId = stkmasLoc.getOutputTaxId();
            } else {
                // Consulted only when the location record is missing or has no output tax id.
                StkmasOrg stkmasOrg = EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class,
                        "SELECT * FROM STKMAS_ORG WHERE ORG_ID = ? AND STK_ID = ? ",
                         Arrays.asList( EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, 
                                        stkId));
                //check
                if (stkmasOrg == null || stkmasOrg.getOutputTaxId() == null || "".equals(stkmasOrg.getOutputTaxId())) {
                    outputTaxId = "";
                } else {
                    outputTaxId = stkmasOrg.getOutputTaxId();
                }
            }
            /* check if get tax*/
            if (outputTaxId == null || "".equals(outputTaxId)) {
                //default
                taxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
                // The default tax id and rate come straight from the POS settings without any
                // lookup.
                taxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
            } else {
                taxId = outputTaxId;
                // taxId is assigned first because the rate lookup reads this.taxId; the rate is
                // taken for the organisation at the settings' adjust date.
                taxRate = EpbCommonQueryUtility.getTaxRate(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, this.taxId, EpbPosGlobal.epbPoslogic.epbPosSetting.adjustDate);
            }
            /* ------------------ tax info ************************************************** */
        } catch (Throwable ex) {
            // On failure the tax fields may keep earlier values, which after getPlu's reset are an
            // empty id and a zero rate.
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get stock name failed");
        }

    }
    
}
