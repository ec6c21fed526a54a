/*
 * Looks up one scanned code and fills this object's public fields with what a sales line needs:
 * item identity, categories, attributes, quantity, prices, discount, tax, special note and item
 * points. getPlu first resets the fields with initXposPlu, then getPluSetting loads any missing
 * display settings into the shared XposGlobal.xposlogic.xposSetting, and the code is resolved
 * through EpPluUtility.getPosPluBean. If the code is not found as an item, it can be read as a
 * weighing barcode: the code is sliced into an item code, a quantity and an optional price or
 * total, and that item code is looked up instead. Prices come either from the location selling
 * price or from the price book, depending on a setting. Both success paths end with getTaxInfo,
 * getStkSpecialNote and getEnjoyStockPts, which read this.stkId and so must run after it is set.
 * The boolean result only reports whether the lookup succeeded; all data is read from the fields
 * afterwards.
 */
package com.bririren.app.xpos.utl;

import com.bririren.beans.PluBean;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.McItemPts;
import com.bririren.pst.entity.McItemPtsShop;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasNote;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One mutable item record that is reused for each scan: callers call getPlu and then read the
 * public fields.
 */
public class XposPlu {

    /**
     * Fields start at their defaults, so an object that never had a successful lookup still holds
     * empty strings, "N" flags and zero prices rather than nulls.
     */
    public XposPlu() {
        initXposPlu();
    }

    /**
     * Restores the default values for most fields. getPlu calls it at the start of each lookup, so
     * values from the previously scanned item are not mixed into the next one.
     */
    public void initXposPlu() {
        pluId = "";                 //商品編號
        name = "";                  //商品名稱
        model = "";                 //型號
        uomId = "";                 //單位
        cat1Id = "";                //類別一
        cat2Id = "";                //類別二
        cat3Id = "";                //類別三
        cat4Id = "";                //類別四
        cat5Id = "";                //類別五        
        cat6Id = "";                //類別六
        cat7Id = "";                //類別七
        cat8Id = "";                //類別八
        brandId = "";               //品牌編號
        stkId = "";                 //庫存Id
        stkattr1Id = "";            //屬性主鍵一
        stkattr1 = "";              //屬性一
        stkattr2Id = "";            //屬性主鍵二
        stkattr2 = "";              //屬性二
        stkattr3Id = "";            //屬性主鍵三
        stkattr3 = "";              //屬性三
        stkattr4Id = "";            //屬性主鍵四
        stkattr4 = "";              //屬性四
        stkattr5Id = "";            //屬性主鍵五
        stkattr5 = "";              //屬性五
        // The default quantity is one. getPlu replaces it only when the item carries a larger
        // quantity, or, for a weighing code, with the weight read from the code.
        stkQty = ONE;               //庫存數量
        // "S" is the default line type. It is overwritten by the item's line type, which is then
        // passed on to the price-book query.
        lineType = "S";             //頁型
        listPrice = ZERO;           //牌價
        netPrice = ZERO;            //售價
        minPrice = ZERO;            //底價
        srnContFlg = "N";           //SRN控制狀態
        ref1 = "";                  //參照一
        ref2 = "";                  //參照二
        ref3 = "";                  //參照三
        ref4 = "";                  //參照四
        refFlg1 = "N";             //參照一控制狀態
        refFlg2 = "N";             //參照二控制狀態
        refFlg3 = "N";             //參照三控制狀態
        refFlg4 = "N";             //參照四控制狀態
        specialNote = "";           //特別說明
        discNum = ZERO;             //折扣率
        discChr = "";               //折扣
        taxId = "";                 //稅務編號
        taxRate = ZERO;             //稅率
        vipPointCoef = ZERO;        //VIP點數系數
        stkattr1Flg = "N";         //屬性一控制狀態
        stkattr2Flg = "N";         //屬性二控制狀態
        stkattr3Flg = "N";         //屬性三控制狀態
        stkattr4Flg = "N";         //屬性四控制狀態
        stkattr5Flg = "N";         //屬性五控制狀態
        vipDiscFlg = "N";          //VIP折扣狀態
        headDiscFlg = "N";         //整單折扣
        pbMcId = "";                //CAMPAIGN ID
        pbCode = "";                //PRICE BOOK CODE
        // The price-book flags default to "Y", but a successful getPlu always copies them from the
        // item's own discount flags and point coefficient.
        pbHeadFlg = "Y";            //PRICE BOOK 整單折扣
        pbVipDiscFlg = "Y";         //PRICE BOOK VIP折扣狀態
        pbPtsFlg = "Y";             //PRICE BOOK VIP積分狀態
        pbListPrice = ZERO;         //PRICE BOOK LIST PRICE    
        pbNetPrice = ZERO;          //PRICE BOOK NET PRICE
        raeFlg = "N";              //售賣時是否輸入數量狀態
        discType = "N";            //折扣類型
        passCode = "";              //密碼
        weighingFlg = "N";         //秤貨狀態
        enjoyStockPts = ZERO;       //商品積分
        // Stays "Y" unless getEnjoyStockPts finds an active item-points campaign for this item,
        // which sets it to "N".
        enjoyStockPtsOthersPtsFlg = "Y"; //商品積分別點數狀態
        weighingScanId = "";        //秤碼
    };

    //依商品代碼取得商品並計算其售價
    public boolean getPlu(final String pluId) {
        // Any Throwable in the lookup is logged by the outer catch and turned into a false result.
        // Fields that were already assigned before the failure keep their new values.
        try {
            // The reset must come first, because both branches below assign only some fields and
            // rely on the defaults for the rest.
            initXposPlu();
            //取得POS商品信息設定                       
            getPluSetting();

            // Passes the cached display settings to EpPluUtility under the keys it reads. The map
            // is built after getPluSetting so that none of these values is still null. The same
            // map is reused for the second lookup of a weighing code.
            Map<String, String> posPluSetIdToValueMapping = new HashMap<String, String>();
            posPluSetIdToValueMapping.put("attrsepFormat", XposGlobal.xposlogic.xposSetting.attrsepFormat);
            posPluSetIdToValueMapping.put("attrValidate", XposGlobal.xposlogic.xposSetting.attrValidate);
            posPluSetIdToValueMapping.put("USERBRANDCONT", XposGlobal.xposlogic.xposSetting.appSettingUserbrandcontsetting);
            posPluSetIdToValueMapping.put("USERCAT1CONT", XposGlobal.xposlogic.xposSetting.appSettingUsercat1contsetting);
            posPluSetIdToValueMapping.put("USERCAT2CONT", XposGlobal.xposlogic.xposSetting.appSettingUsercat2contsetting);
            posPluSetIdToValueMapping.put("USERCAT3CONT", XposGlobal.xposlogic.xposSetting.appSettingUsercat3contsetting);
            posPluSetIdToValueMapping.put("USERCAT4CONT", XposGlobal.xposlogic.xposSetting.appSettingUsercat4contsetting);
            posPluSetIdToValueMapping.put("USERCAT5CONT", XposGlobal.xposlogic.xposSetting.appSettingUsercat5contsetting);
            posPluSetIdToValueMapping.put("USERCAT6CONT", XposGlobal.xposlogic.xposSetting.appSettingUsercat6contsetting);
            posPluSetIdToValueMapping.put("USERCAT7CONT", XposGlobal.xposlogic.xposSetting.appSettingUsercat7contsetting);
            posPluSetIdToValueMapping.put("USERCAT8CONT", XposGlobal.xposlogic.xposSetting.appSettingUsercat8contsetting);
            posPluSetIdToValueMapping.put("USERLOCCONT", XposGlobal.xposlogic.xposSetting.appSettingLoccat8contsetting);
            posPluSetIdToValueMapping.put("SALEA", XposGlobal.xposlogic.xposSetting.appSettingSaleaSetting);
            posPluSetIdToValueMapping.put("SALEI", XposGlobal.xposlogic.xposSetting.appSettingSaleiSetting);
            posPluSetIdToValueMapping.put("SALEP", XposGlobal.xposlogic.xposSetting.appSettingSalepSetting);
            posPluSetIdToValueMapping.put("SALER", XposGlobal.xposlogic.xposSetting.appSettingSalerSetting);
            posPluSetIdToValueMapping.put("SALEN", XposGlobal.xposlogic.xposSetting.appSettingSalenSetting);
            posPluSetIdToValueMapping.put("SALES", XposGlobal.xposlogic.xposSetting.appSettingSalesSetting);

            // The first lookup uses the scanned text exactly as entered, with the terminal's
            // organisation, location and user.
            PluBean pluBean = EpPluUtility.getPosPluBean(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.userId, pluId, posPluSetIdToValueMapping);

            // An item counts as found only when it has a non-empty stock id. Anything else goes on
            // to the weighing-code parsing in the else branch.
            if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {
                //檢查LOC主档商品的銷售狀態
                if (YES.equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
                    // With location pricing enabled, an item that is not sellable at this location
                    // is rejected here. Its fields are left at their reset defaults.
                    if (!XposCampaignUtility.checkLocSellingStatus(pluBean.getStkId())) {
                        return false;
                    }
                }
                //判斷是否是條碼或貨品編號                
                this.pluId = pluBean.getNewPluId() != null && !"".equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : (pluBean.getPluId() == null ? EMPTY : pluBean.getPluId());

                this.name = pluBean.getName() == null ? EMPTY : pluBean.getName();
                this.model = pluBean.getModel() == null ? EMPTY : pluBean.getModel();
                this.uomId = pluBean.getUomId() == null ? EMPTY : pluBean.getUomId();
                this.cat1Id = pluBean.getCat1Id() == null ? EMPTY : pluBean.getCat1Id();
                this.cat2Id = pluBean.getCat2Id() == null ? EMPTY : pluBean.getCat2Id();
                this.cat3Id = pluBean.getCat3Id() == null ? EMPTY : pluBean.getCat3Id();
                this.cat4Id = pluBean.getCat4Id() == null ? EMPTY : pluBean.getCat4Id();
                this.cat5Id = pluBean.getCat5Id() == null ? EMPTY : pluBean.getCat5Id();
                this.cat6Id = pluBean.getCat6Id() == null ? EMPTY : pluBean.getCat6Id();
                this.cat7Id = pluBean.getCat7Id() == null ? EMPTY : pluBean.getCat7Id();
                this.cat8Id = pluBean.getCat8Id() == null ? EMPTY : pluBean.getCat8Id();
                this.brandId = pluBean.getBrandId() == null ? EMPTY : pluBean.getBrandId();
                this.lineType = pluBean.getLineType() == null ? EMPTY : pluBean.getLineType().toString();
                this.stkId = pluBean.getStkId() == null ? EMPTY : pluBean.getStkId();
                this.stkattr1Id = pluBean.getStkattr1Id() == null ? EMPTY : pluBean.getStkattr1Id();
                this.stkattr1 = pluBean.getStkattr1() == null ? EMPTY : pluBean.getStkattr1();
                this.stkattr2Id = pluBean.getStkattr2Id() == null ? EMPTY : pluBean.getStkattr2Id();
                this.stkattr2 = pluBean.getStkattr2() == null ? EMPTY : pluBean.getStkattr2();
                this.stkattr3Id = pluBean.getStkattr3Id() == null ? EMPTY : pluBean.getStkattr3Id();
                this.stkattr3 = pluBean.getStkattr3() == null ? EMPTY : pluBean.getStkattr3();
                this.stkattr4Id = pluBean.getStkattr4Id() == null ? EMPTY : pluBean.getStkattr4Id();
                this.stkattr4 = pluBean.getStkattr4() == null ? EMPTY : pluBean.getStkattr4();
                this.stkattr5Id = pluBean.getStkattr5Id() == null ? EMPTY : pluBean.getStkattr5Id();
                this.stkattr5 = pluBean.getStkattr5() == null ? EMPTY : pluBean.getStkattr5();
                this.stkattr1Flg = pluBean.getStkattr1Flg() == null ? NO : pluBean.getStkattr1Flg().toString();
                this.stkattr2Flg = pluBean.getStkattr2Flg() == null ? NO : pluBean.getStkattr2Flg().toString();
                this.stkattr3Flg = pluBean.getStkattr3Flg() == null ? NO : pluBean.getStkattr3Flg().toString();
                this.stkattr4Flg = pluBean.getStkattr4Flg() == null ? NO : pluBean.getStkattr4Flg().toString();
                this.stkattr5Flg = pluBean.getStkattr5Flg() == null ? NO : pluBean.getStkattr5Flg().toString();
                this.raeFlg = pluBean.getRaeFlg() == null ? NO : pluBean.getRaeFlg().toString();
                //设置庫存数量
                if (pluBean.getStkQty() != null && ONE.compareTo(pluBean.getStkQty()) < 0) {
                    this.stkQty = pluBean.getStkQty();
                }

                // Location pricing uses the same retail net price as both list and net price, so
                // there is no price difference to turn into a discount. The discount comes from
                // the terminal's default discount settings instead.
                if (YES.equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
                    Map<String, BigDecimal> sellingMapping = XposCampaignUtility.getLocSellingPrice(
                            XposGlobal.xposlogic.xposSetting.locId,
                            XposGlobal.xposlogic.xposmas.vipID,
                            this.pluId,
                            this.stkId);
                    BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");
                    this.listPrice = sellingPrice;
                    this.netPrice = sellingPrice;
                    this.minPrice = sellingMapping.get("retailMinPrice");
                    this.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                    this.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                    this.pbMcId = "";
                    this.pbListPrice = sellingPrice;
                    this.pbNetPrice = sellingPrice;
                } else {
                    //取得商品價格
                    SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposmas.vipID, XposCommonUtility.getDocDate(), XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.currId, ONE, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkQty, ONE, stkQty);

                    // A missing net price counts as zero. A missing or zero list price falls back
                    // to the net price: list 0 and net 80 gives a list price of 80, so no discount
                    // shows.
                    BigDecimal pricebookNetPrice = sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice();
                    BigDecimal pricebookListPrice = sellingPriceBean.getListPrice() == null || ZERO.compareTo(sellingPriceBean.getListPrice()) == 0 ? pricebookNetPrice : sellingPriceBean.getListPrice();


                    // All three prices are rounded with XposArith.getRoundPrice before they are
                    // stored.
                    this.listPrice = XposArith.getRoundPrice(pricebookListPrice);
                    this.netPrice = XposArith.getRoundPrice(pricebookNetPrice);
                    this.minPrice = XposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? ZERO : sellingPriceBean.getMinPrice());
                    // The price book's discount is kept only when its number equals the value
                    // Calculator.getNetDiscount reads from its discount text. Otherwise both
                    // values are rebuilt from the rounded list and net prices.
                    if (sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0) {
                        this.discNum = sellingPriceBean.getDiscNum();
                        this.discChr = sellingPriceBean.getDiscChr();
                    } else {
                        this.discNum = Calculator.getDiscNum(this.listPrice, this.netPrice);
                        // The discount text is the number's string form followed by "%".
                        this.discChr = discNum + "%";
                    }
                    this.pbMcId = sellingPriceBean.getCampaignId() == null ? EMPTY : sellingPriceBean.getCampaignId();
                    this.pbListPrice = sellingPriceBean.getListPrice();
                    this.pbNetPrice = sellingPriceBean.getNetPrice();
                }
                //取得VIP及整單是否能做折扣   只有在未選位置使用VIP折扣才处理
                if (!(YES.equals(XposGlobal.xposlogic.xposSetting.appSettingPluDiscCoef)
                        && YES.equals(XposGlobal.xposlogic.xposSetting.appSettingStkmasOrgDiscCoef))) {//stk_org 有设置就不用纯灿商品中的vip点数系数、折扣控制标志
                    this.vipDiscFlg = pluBean.getVipDiscFlg();             //VIP折扣狀態
                    this.headDiscFlg = pluBean.getHeadDiscFlg();           //整單折扣
                    this.vipPointCoef = pluBean.getVipPointCoef();    //VIP點數系數
                }
                // Missing serial-number control and reference flags count as "N". Missing
                // reference texts count as empty.
                this.srnContFlg = pluBean.getSrnContFlg() == null ? "N" : pluBean.getSrnContFlg();
                this.ref1 = pluBean.getRef1() == null ? EMPTY : pluBean.getRef1();
                this.ref2 = pluBean.getRef2() == null ? EMPTY : pluBean.getRef2();
                this.ref3 = pluBean.getRef3() == null ? EMPTY : pluBean.getRef3();
                this.ref4 = pluBean.getRef4() == null ? EMPTY : pluBean.getRef4();
                this.refFlg1 = pluBean.getRefFlg1() == null ? "N" : pluBean.getRefFlg1();
                this.refFlg2 = pluBean.getRefFlg2() == null ? "N" : pluBean.getRefFlg2();
                this.refFlg3 = pluBean.getRefFlg3() == null ? "N" : pluBean.getRefFlg3();
                this.refFlg4 = pluBean.getRefFlg4() == null ? "N" : pluBean.getRefFlg4();

                // The price-book fields end up mirroring the final rounded prices, discount and
                // flags. pbPtsFlg is "Y" only when the VIP point coefficient is non-null and
                // non-zero; a coefficient of 0 gives "N".
                this.pbCode = EMPTY;
                this.pbHeadFlg = this.headDiscFlg;
                this.pbVipDiscFlg = this.vipDiscFlg;
                this.pbListPrice = this.listPrice;
                this.pbPtsFlg = vipPointCoef != null && ZERO.compareTo(vipPointCoef) != 0 ? "Y" : "N";
                this.pbDiscChr = this.discChr;
                this.pbDiscNum = this.discNum;
                this.pbNetPrice = this.netPrice;
                //取得stkmas_loc與stkmas_org商品稅務編號缺貨且不存於stkmas_loc | stkmas_org 時應用機伯設定中的預設值
                //如果存在於stkmas_loc 稅務編號為空时應用機伯設定中的預設值
                getTaxInfo();
                //取得商品特別說明
                this.getStkSpecialNote(this.stkId, this.lineType);
                //商品積分
                this.getEnjoyStockPts(this.stkId);
                return true;
            } else {
                //秤碼：從掃描碼中拆出商品編號、重量、單價及總額
                int pluLength = pluId.length();
                if (YES.equals(XposGlobal.xposlogic.xposSetting.appSettingWeightingFlg)
                        && (pluLength == XposGlobal.xposlogic.xposSetting.appSettingWeightingLenght1
                        || pluLength == XposGlobal.xposlogic.xposSetting.appSettingWeightingLenght2)) {
                    // These slices start empty. If neither format has usable start positions,
                    // wPluId stays empty and the method returns false.
                    String wPluId = "", wQty = "", wPrice = "", wTotalAmt = "";
                    // The code uses format 1 whenever the length matches format 1. If both formats
                    // have the same length, format 2 is never used.
                    boolean applyF1 = XposGlobal.xposlogic.xposSetting.appSettingWeightingLenght1 == pluLength;

                    // A format is used only when both its item-code start and its quantity start
                    // are configured, meaning they are not below zero.
                    if (applyF1
                            && XposGlobal.xposlogic.xposSetting.appSettingWeightingSkuSart1 > -1
                            && XposGlobal.xposlogic.xposSetting.appSettingWeightingQtySart1 > -1) {

                        // The configured end positions are inclusive, hence the +1. For example,
                        // start 2 and end 6 on "2012345001500" gives "12345".
                        wPluId = pluId.substring(XposGlobal.xposlogic.xposSetting.appSettingWeightingSkuSart1, XposGlobal.xposlogic.xposSetting.appSettingWeightingSkuEnd1 + 1);
                        wQty = pluId.substring(XposGlobal.xposlogic.xposSetting.appSettingWeightingQtySart1, XposGlobal.xposlogic.xposSetting.appSettingWeightingQtyEnd1 + 1);
                        // Price and total are optional parts of the format. A negative start
                        // position leaves them null.
                        wPrice = XposGlobal.xposlogic.xposSetting.appSettingWeightingPriceSart1 < 0 ? null : pluId.substring(XposGlobal.xposlogic.xposSetting.appSettingWeightingPriceSart1, XposGlobal.xposlogic.xposSetting.appSettingWeightingPriceEnd1 + 1);
                        wTotalAmt = XposGlobal.xposlogic.xposSetting.appSettingWeightingAmtSart1 < 0 ? null : pluId.substring(XposGlobal.xposlogic.xposSetting.appSettingWeightingAmtSart1, XposGlobal.xposlogic.xposSetting.appSettingWeightingAmtEnd1 + 1);

                    } else if (!applyF1
                            && XposGlobal.xposlogic.xposSetting.appSettingWeightingSkuSart2 > -1
                            && XposGlobal.xposlogic.xposSetting.appSettingWeightingQtySart2 > -1) {

                        // This is the same slicing as above, using format 2's positions.
                        wPluId = pluId.substring(XposGlobal.xposlogic.xposSetting.appSettingWeightingSkuSart2, XposGlobal.xposlogic.xposSetting.appSettingWeightingSkuEnd2 + 1);
                        wQty = pluId.substring(XposGlobal.xposlogic.xposSetting.appSettingWeightingQtySart2, XposGlobal.xposlogic.xposSetting.appSettingWeightingQtyEnd2 + 1);
                        wPrice = XposGlobal.xposlogic.xposSetting.appSettingWeightingPriceSart2 < 0 ? null : pluId.substring(XposGlobal.xposlogic.xposSetting.appSettingWeightingPriceSart2, XposGlobal.xposlogic.xposSetting.appSettingWeightingPriceEnd2 + 1);
                        wTotalAmt = XposGlobal.xposlogic.xposSetting.appSettingWeightingAmtSart2 < 0 ? null : pluId.substring(XposGlobal.xposlogic.xposSetting.appSettingWeightingAmtSart2, XposGlobal.xposlogic.xposSetting.appSettingWeightingAmtEnd2 + 1);
                    }
                    if (wPluId != null && wPluId.length() > 0) {
                        // The second lookup uses only the item code sliced out of the barcode,
                        // with the same settings map as the first lookup.
                        PluBean wPluBean = EpPluUtility.getPosPluBean(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.userId, wPluId, posPluSetIdToValueMapping);
                        BigDecimal roundQty = null;

                        if (wPluBean != null && wPluBean.getStkId() != null && !"".equals(wPluBean.getStkId())) {

                            // Applies the same location sell-status check as the normal path, this
                            // time to the weighed item.
                            if (YES.equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {//检查商品销售状态
                                if (!XposCampaignUtility.checkLocSellingStatus(wPluBean.getStkId())) {
                                    return false;
                                }
                            }
                            //获取啊数量转换比率
                            if (YES.equals(XposGlobal.xposlogic.xposSetting.appSettingQtyType)) {

                                // The item's rounding quantity is used as a multiplier only if it
                                // lies above zero and at most one. Null, values at or below zero,
                                // and values above one are all ignored.
                                roundQty = (wPluBean.getRoundQty() == null) || ONE.compareTo(wPluBean.getRoundQty()) < 0
                                        || ZERO.compareTo(wPluBean.getRoundQty()) >= 0 ? null : wPluBean.getRoundQty();
                            }
                        }

                        BigDecimal weight = null, price = null;

                        try {
                            if (YES.equals(XposGlobal.xposlogic.xposSetting.appSettingQtyType)) {
                                // In quantity-type mode the quantity digits are scaled by the
                                // rounding quantity. For example, "01500" with 0.001 gives 1.5;
                                // with no valid rounding quantity it stays 1500.
                                weight = (roundQty == null ? new BigDecimal(wQty) : new BigDecimal(wQty).multiply(roundQty));
                            } else {
                                // Otherwise an item with weighing flag 'A' takes the digits as a
                                // plain count. Any other flag treats them as thousandths, so
                                // "01500" becomes 1.500.
                                if (new Character('A').equals(wPluBean == null ? 'Y' : wPluBean.getWeighingFlg().charValue())) {
                                    weight = new BigDecimal(wQty);
                                } else {
                                    weight = new BigDecimal(wQty).movePointLeft(3);
                                }
                            }
                            //是否需要进行称
                            if (new Character('Y').equals(wPluBean == null ? 'N' : wPluBean.getWeighingFlg().charValue())) {
                                weighingFlg = "Y";
                            }
                            weight = XposArith.getRoundQty(weight);
                            if (wPrice != null && wPrice.length() > 0) {
                                // The price digits are read as hundredths, so "01234" becomes
                                // 12.34 before rounding.
                                price = new BigDecimal(wPrice).movePointLeft(2);
                                price = XposArith.getRoundPrice(price);
                            } else {
                                price = ZERO;
                            }
                            // When the code has no price, or the price is zero, a unit price is
                            // derived from the total as total ÷ weight. For example, "002500" is
                            // 25.00, and 25.00 ÷ 1.250 is 20.00 at the dividend's scale with
                            // HALF_UP rounding. A zero weight throws here.
                            if ((price == null || ZERO.compareTo(price) == 0) && (wTotalAmt != null && wTotalAmt.length() > 0)) {
                                BigDecimal totalAmt = new BigDecimal(wTotalAmt).movePointLeft(2);
                                price = XposArith.getRoundPrice(totalAmt.divide(weight, RoundingMode.HALF_UP));
                            }


                        } catch (Throwable ex) {
                            return false;
                        }

                        //判斷是否是條碼或貨品編號 
                        this.pluId = wPluBean.getNewPluId() != null && !"".equals(wPluBean.getNewPluId()) ? wPluBean.getNewPluId() : (wPluBean.getPluId() == null ? EMPTY : wPluBean.getPluId());

                        this.name = wPluBean.getName() == null ? EMPTY : wPluBean.getName();
                        this.model = wPluBean.getModel() == null ? EMPTY : wPluBean.getModel();
                        this.uomId = wPluBean.getUomId() == null ? EMPTY : wPluBean.getUomId();
                        // The quantity comes from the barcode weight, not from the item's stored
                        // quantity.
                        this.stkQty = weight;   //数量
                        this.cat1Id = wPluBean.getCat1Id() == null ? EMPTY : wPluBean.getCat1Id();
                        this.cat2Id = wPluBean.getCat2Id() == null ? EMPTY : wPluBean.getCat2Id();
                        this.cat3Id = wPluBean.getCat3Id() == null ? EMPTY : wPluBean.getCat3Id();
                        this.cat4Id = wPluBean.getCat4Id() == null ? EMPTY : wPluBean.getCat4Id();
                        this.cat5Id = wPluBean.getCat5Id() == null ? EMPTY : wPluBean.getCat5Id();
                        this.cat6Id = wPluBean.getCat6Id() == null ? EMPTY : wPluBean.getCat6Id();
                        this.cat7Id = wPluBean.getCat7Id() == null ? EMPTY : wPluBean.getCat7Id();
                        this.cat8Id = wPluBean.getCat8Id() == null ? EMPTY : wPluBean.getCat8Id();
                        this.brandId = wPluBean.getBrandId() == null ? EMPTY : wPluBean.getBrandId();
                        this.lineType = wPluBean.getLineType() == null ? EMPTY : wPluBean.getLineType();
                        this.stkId = wPluBean.getStkId() == null ? EMPTY : wPluBean.getStkId();
                        this.stkattr1Id = wPluBean.getStkattr1Id() == null ? EMPTY : wPluBean.getStkattr1Id();
                        this.stkattr1 = wPluBean.getStkattr1() == null ? EMPTY : wPluBean.getStkattr1();
                        this.stkattr2Id = wPluBean.getStkattr2Id() == null ? EMPTY : wPluBean.getStkattr2Id();
                        this.stkattr2 = wPluBean.getStkattr2() == null ? EMPTY : wPluBean.getStkattr2();
                        this.stkattr3Id = wPluBean.getStkattr3Id() == null ? EMPTY : wPluBean.getStkattr3Id();
                        this.stkattr3 = wPluBean.getStkattr3() == null ? EMPTY : wPluBean.getStkattr3();
                        this.stkattr4Id = wPluBean.getStkattr4Id() == null ? EMPTY : wPluBean.getStkattr4Id();
                        this.stkattr4 = wPluBean.getStkattr4() == null ? EMPTY : wPluBean.getStkattr4();
                        this.stkattr5Id = wPluBean.getStkattr5Id() == null ? EMPTY : wPluBean.getStkattr5Id();
                        this.stkattr5 = wPluBean.getStkattr5() == null ? EMPTY : wPluBean.getStkattr5();
                        this.stkattr1Flg = wPluBean.getStkattr1Flg() == null ? "N" : wPluBean.getStkattr1Flg().toString();
                        this.stkattr2Flg = wPluBean.getStkattr2Flg() == null ? "N" : wPluBean.getStkattr2Flg().toString();
                        this.stkattr3Flg = wPluBean.getStkattr3Flg() == null ? "N" : wPluBean.getStkattr3Flg().toString();
                        this.stkattr4Flg = wPluBean.getStkattr4Flg() == null ? "N" : wPluBean.getStkattr4Flg().toString();
                        this.stkattr5Flg = wPluBean.getStkattr5Flg() == null ? "N" : wPluBean.getStkattr5Flg().toString();

                        this.raeFlg = wPluBean.getRaeFlg() == null ? "N" : wPluBean.getRaeFlg().toString();
                        BigDecimal retailListPrice, retailNetPrice;

                        // When the barcode carries a positive price, that price is the net price.
                        // The list price comes from the location retail price or the item's retail
                        // list price, with null treated as zero. For example, a code price of
                        // 12.34 and a list price of 15 leave a discount to be computed below.
                        if (price != null && price.compareTo(ZERO) > 0) {
                            retailListPrice = retailNetPrice = price;
                            if (YES.equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {

                                Map<String, BigDecimal> sellingMapping = XposCampaignUtility.getLocSellingPrice(
                                        XposGlobal.xposlogic.xposSetting.locId,
                                        XposGlobal.xposlogic.xposmas.vipID,
                                        this.pluId,
                                        stkId);
                                retailListPrice = sellingMapping.get("retailNetPrice");
                                this.minPrice = sellingMapping.get("retailMinPrice");

                            } else {
                                retailListPrice = ((wPluBean.getRetailListPrice() == null) ? ZERO : wPluBean.getRetailListPrice());
                                this.minPrice = wPluBean.getRetailMinPrice();

                            }
                            // Records that this line's price came from the barcode.
                            discType = "P";
                        } else {
                            // Without a barcode price, the item is priced as in the normal path.
                            // The price-book query now receives the weight as its quantity,
                            // because stkQty was already set.
                            if (YES.equals(XposGlobal.xposlogic.xposSetting.appSettingPriceLoc)) {
                                Map<String, BigDecimal> sellingMapping = XposCampaignUtility.getLocSellingPrice(
                                        XposGlobal.xposlogic.xposSetting.locId,
                                        XposGlobal.xposlogic.xposmas.vipID,
                                        this.pluId,
                                        stkId);
                                BigDecimal sellingPrice = sellingMapping.get("retailNetPrice");

                                retailListPrice = retailNetPrice = sellingPrice;

                                this.minPrice = sellingMapping.get("retailMinPrice");

                            } else {
                                //取得商品價格
                                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(XposGlobal.xposlogic.xposSetting.orgId, XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposmas.vipID, XposCommonUtility.getDocDate(), XposGlobal.xposlogic.xposmas.vipClassId, XposGlobal.xposlogic.xposSetting.currId, ONE, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkQty, ONE, stkQty);

                                BigDecimal pricebookNetPrice = sellingPriceBean.getNetPrice() == null ? ZERO : sellingPriceBean.getNetPrice();
                                // The same fallback as the normal path applies: a missing or zero
                                // list price is replaced by the net price.
                                BigDecimal pricebookListPrice = sellingPriceBean.getListPrice() == null || ZERO.compareTo(sellingPriceBean.getListPrice()) == 0 ? pricebookNetPrice : sellingPriceBean.getListPrice();

                                retailListPrice = XposArith.getRoundPrice(pricebookListPrice);
                                retailNetPrice = XposArith.getRoundPrice(pricebookNetPrice);

                                this.pbListPrice = sellingPriceBean.getListPrice();
                                this.pbNetPrice = sellingPriceBean.getNetPrice();
                                this.minPrice = wPluBean.getRetailMinPrice();

                            }
                        }

                        // Both branches round again. The discount below is always recomputed from
                        // the two prices, whatever discount the price book returned.
                        this.listPrice = XposArith.getRoundPrice(retailListPrice);
                        this.netPrice = XposArith.getRoundPrice(retailNetPrice);

                        this.discNum = Calculator.getDiscNum(this.listPrice, this.netPrice);
                        this.discChr = discNum + "%";

                        //取得VIP及整單是否能做折扣   只有在未選位置使用VIP折扣才处理
                        if (!(YES.equals(XposGlobal.xposlogic.xposSetting.appSettingPluDiscCoef)
                                && YES.equals(XposGlobal.xposlogic.xposSetting.appSettingStkmasOrgDiscCoef))) {//stk_org 有设置就不用纯灿商品中的vip点数系数、折扣控制标志
                            this.vipDiscFlg = wPluBean.getVipDiscFlg();             //VIP折扣狀態
                            this.headDiscFlg = wPluBean.getHeadDiscFlg();           //整單折扣
                            this.vipPointCoef = wPluBean.getVipPointCoef();    //VIP點數系數
                        }



                        this.srnContFlg = wPluBean.getSrnContFlg() == null ? "N" : wPluBean.getSrnContFlg();
                        this.ref1 = wPluBean.getRef1() == null ? EMPTY : wPluBean.getRef1();
                        this.ref2 = wPluBean.getRef2() == null ? EMPTY : wPluBean.getRef2();
                        this.ref3 = wPluBean.getRef3() == null ? EMPTY : wPluBean.getRef3();
                        this.ref4 = wPluBean.getRef4() == null ? EMPTY : wPluBean.getRef4();
                        this.refFlg1 = wPluBean.getRefFlg1() == null ? "N" : wPluBean.getRefFlg1();
                        this.refFlg2 = wPluBean.getRefFlg2() == null ? "N" : wPluBean.getRefFlg2();
                        this.refFlg3 = wPluBean.getRefFlg3() == null ? "N" : wPluBean.getRefFlg3();
                        this.refFlg4 = wPluBean.getRefFlg4() == null ? "N" : wPluBean.getRefFlg4();

                        // Keeps the full scanned barcode, while pluId holds the item's own code.
                        this.weighingScanId = pluId;
                        getTaxInfo();
                        this.getStkSpecialNote(this.stkId, this.lineType);
                        this.getEnjoyStockPts(this.stkId);
                        return true;
                    }
                    // The code matched a weighing length, but no item code could be sliced from
                    // it.
                    return false;
                }
                // The scanned code is neither a known item nor a usable weighing barcode.
                return false;
            }
        } catch (Throwable ex) {
            LOG.error(ex);
            return false;
        }
    }
    //取得POS商品信息設定  

    private void getPluSetting() {
        // Each setting is queried only while its shared field is still null. A null or empty
        // result is stored as "N", so later calls skip the query because the field is then
        // non-null.
        if (XposGlobal.xposlogic.xposSetting.appSettingUserbrandcontsetting == null) {
            String userbrandcontsetting = BusinessUtility.getAppSetting("STKBRAND", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERBRANDCONT");
            XposGlobal.xposlogic.xposSetting.appSettingUserbrandcontsetting = (userbrandcontsetting == null || "".equals(userbrandcontsetting)) ? "N" : userbrandcontsetting;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingUsercat1contsetting == null) {
            String usercat1contsetting = BusinessUtility.getAppSetting("STKCAT1", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERCAT1CONT");
            XposGlobal.xposlogic.xposSetting.appSettingUsercat1contsetting = (usercat1contsetting == null || "".equals(usercat1contsetting)) ? "N" : usercat1contsetting;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingUsercat2contsetting == null) {
            String usercat2contsetting = BusinessUtility.getAppSetting("STKCAT2", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERCAT2CONT");
            XposGlobal.xposlogic.xposSetting.appSettingUsercat2contsetting = (usercat2contsetting == null || "".equals(usercat2contsetting)) ? "N" : usercat2contsetting;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingUsercat3contsetting == null) {
            String usercatecontsetting = BusinessUtility.getAppSetting("STKCAT3", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERCAT3CONT");
            XposGlobal.xposlogic.xposSetting.appSettingUsercat3contsetting = (usercatecontsetting == null || "".equals(usercatecontsetting)) ? "N" : usercatecontsetting;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingUsercat4contsetting == null) {
            String usercat4contsetting = BusinessUtility.getAppSetting("STKCAT4", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERCAT4CONT");
            XposGlobal.xposlogic.xposSetting.appSettingUsercat4contsetting = (usercat4contsetting == null || "".equals(usercat4contsetting)) ? "N" : usercat4contsetting;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingUsercat5contsetting == null) {
            String usercat5contsetting = BusinessUtility.getAppSetting("STKCAT5", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERCAT5CONT");
            XposGlobal.xposlogic.xposSetting.appSettingUsercat5contsetting = (usercat5contsetting == null || "".equals(usercat5contsetting)) ? "N" : usercat5contsetting;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingUsercat6contsetting == null) {
            String usercat6contsetting = BusinessUtility.getAppSetting("STKCAT6", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERCAT6CONT");
            XposGlobal.xposlogic.xposSetting.appSettingUsercat6contsetting = (usercat6contsetting == null || "".equals(usercat6contsetting)) ? "N" : usercat6contsetting;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingUsercat7contsetting == null) {
            String usercat7contsetting = BusinessUtility.getAppSetting("STKCAT7", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERCAT7CONT");
            XposGlobal.xposlogic.xposSetting.appSettingUsercat7contsetting = (usercat7contsetting == null || "".equals(usercat7contsetting)) ? "N" : usercat7contsetting;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingUsercat8contsetting == null) {
            String usercat8contsetting = BusinessUtility.getAppSetting("STKCAT8", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERCAT8CONT");
            XposGlobal.xposlogic.xposSetting.appSettingUsercat8contsetting = (usercat8contsetting == null || "".equals(usercat8contsetting)) ? "N" : usercat8contsetting;
        }
        // The location control setting is read under the "STKCAT8" group with the key
        // "USERLOCCONT", and it is sent to EpPluUtility as "USERLOCCONT".
        if (XposGlobal.xposlogic.xposSetting.appSettingLoccat8contsetting == null) {
            String loccat8contsetting = BusinessUtility.getAppSetting("STKCAT8", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "USERLOCCONT");
            XposGlobal.xposlogic.xposSetting.appSettingLoccat8contsetting = (loccat8contsetting == null || "".equals(loccat8contsetting)) ? "N" : loccat8contsetting;
        }
        // The six sale settings are all read from the "STKMAS" group, one key each, using the same
        // null-or-empty-to-"N" rule.
        if (XposGlobal.xposlogic.xposSetting.appSettingSaleaSetting == null) {
            String saleaSetId = BusinessUtility.getAppSetting("STKMAS", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "SALEA");
            XposGlobal.xposlogic.xposSetting.appSettingSaleaSetting = (saleaSetId == null || "".equals(saleaSetId)) ? "N" : saleaSetId;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingSaleiSetting == null) {
            String saleiSetId = BusinessUtility.getAppSetting("STKMAS", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "SALEI");
            XposGlobal.xposlogic.xposSetting.appSettingSaleiSetting = (saleiSetId == null || "".equals(saleiSetId)) ? "N" : saleiSetId;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingSalepSetting == null) {
            String salepSetId = BusinessUtility.getAppSetting("STKMAS", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "SALEP");
            XposGlobal.xposlogic.xposSetting.appSettingSalepSetting = (salepSetId == null || "".equals(salepSetId)) ? "N" : salepSetId;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingSalerSetting == null) {
            String salerSetId = BusinessUtility.getAppSetting("STKMAS", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "SALER");
            XposGlobal.xposlogic.xposSetting.appSettingSalerSetting = (salerSetId == null || "".equals(salerSetId)) ? "N" : salerSetId;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingSalenSetting == null) {
            String salenSetId = BusinessUtility.getAppSetting("STKMAS", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "SALEN");
            XposGlobal.xposlogic.xposSetting.appSettingSalenSetting = (salenSetId == null || "".equals(salenSetId)) ? "N" : salenSetId;
        }
        if (XposGlobal.xposlogic.xposSetting.appSettingSalesSetting == null) {
            String salesSetId = BusinessUtility.getAppSetting("STKMAS", XposGlobal.xposlogic.xposSetting.locId, XposGlobal.xposlogic.xposSetting.orgId, "SALES");
            XposGlobal.xposlogic.xposSetting.appSettingSalesSetting = (salesSetId == null || "".equals(salesSetId)) ? "N" : salesSetId;
        }
    }
    //取得商品特別說明

    public void getStkSpecialNote(final String stkId, final String lineType) {
        try {
            List stkmasNoteList = EpbApplicationUtility.getEntityBeanResultList(StkmasNote.class, "SELECT REMARK FROM STKMAS_NOTE WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmasNoteList == null || stkmasNoteList.isEmpty()) {
                return;
            }
            // The query has no ORDER BY, so when an item has several notes, the one used depends
            // on the row order the database returns.
            StkmasNote stkmasNote = (StkmasNote) stkmasNoteList.get(0);
            this.specialNote = stkmasNote.getRemark();

        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }
    //  取得stkmas_loc與stkmas_org商品稅務編號缺貨且不存於stkmas_loc | stkmas_org 時應用機伯設定中的預設值
    //  如果存在於stkmas_loc 稅務編號為空时應用機伯設定中的預設值    

    public void getTaxInfo() {
        try {
            StkmasLoc stkmasLoc = (StkmasLoc) EpbApplicationUtility.getSingleEntityBeanResult(StkmasLoc.class, "SELECT * FROM STKMAS_LOC WHERE ORG_ID = ? AND STK_ID = ? AND LOC_ID = ? ", Arrays.asList(new Object[]{XposGlobal.xposlogic.xposSetting.orgId, this.stkId, XposGlobal.xposlogic.xposSetting.locId}));
            String outputTaxId;

            if (stkmasLoc != null && stkmasLoc.getOutputTaxId() != null && stkmasLoc.getOutputTaxId().length() != 0) {
                outputTaxId = stkmasLoc.getOutputTaxId();
            } else {
                // The organisation record is consulted only when the location record is missing or
                // has an empty tax id.
                StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class, "SELECT * FROM STKMAS_ORG WHERE ORG_ID = ? AND STK_ID = ? ", Arrays.asList(new Object[]{XposGlobal.xposlogic.xposSetting.orgId, this.stkId}));
                if (stkmasOrg != null && stkmasOrg.getOutputTaxId() != null && !"".equals(stkmasOrg.getOutputTaxId())) {
                    outputTaxId = stkmasOrg.getOutputTaxId();
                } else {
                    outputTaxId = "";
                }
            }

            if (outputTaxId == null || "".equals(outputTaxId)) {
                //发票编号取机伯設定中的预设值   税率取机伯預設值
                this.taxId = XposGlobal.xposlogic.xposSetting.taxId;
                this.taxRate = XposGlobal.xposlogic.xposSetting.taxRate;
            } else {
                this.taxId = outputTaxId;
                // taxId has just been set to the found id, so the rate lookup is for that id.
                this.taxRate = EpbCommonQueryUtility.getTaxRate(XposGlobal.xposlogic.xposSetting.orgId, taxId, XposGlobal.xposlogic.xposSetting.adjustDate);
            }

        } catch (Throwable ex) {
            // On failure, taxId and taxRate keep whatever they held before, which after a reset is
            // an empty id and a zero rate.
            LOG.error(ex);
        }
    }

    /**
     * Looks for an active item-points campaign ('A' status) that covers the current date and time.
     * If one applies, it stores its points and clears the other-points flag. Errors are logged and
     * leave both fields unchanged.
     */
    public void getEnjoyStockPts(final String stkId) {
        try {
            Date today = new Date(), currDate;
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyyMMdd");
            String dateString = yyyyMMddSimpleDateFormat.format(today);
            // Formatting the date to "yyyyMMdd" and parsing it back drops the time of day, so the
            // DATE_FROM and DATE_TO bounds compare against midnight of today.
            currDate = yyyyMMddSimpleDateFormat.parse(dateString, new ParsePosition(0));
            SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
            // A zero-padded 24-hour "HH:mm" string sorts in the same order as clock time. For
            // example, "09:05" sorts before "13:30", which is what the TIME_FROM and TIME_TO range
            // test relies on if those columns hold text.
            String currTime = hhmmSimpleDateFormat.format(today);

            List entities = LocalPersistence.getResultList(McItemPts.class, "SELECT SHOP_CONT_FLG,PTS,MC_ID FROM MC_ITEM_PTS WHERE STK_ID = ? AND ORG_ID = ? AND DATE_FROM <= ? AND DATE_TO >= ? AND TIME_FROM <= ? AND TIME_TO >= ? AND STATUS_FLG = 'A'", new Object[]{stkId, XposGlobal.xposlogic.xposSetting.orgId, currDate, currDate, currTime, currTime});
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // Only the first matching campaign row is used. The query has no ORDER BY, so with
            // overlapping campaigns the choice depends on the database.
            McItemPts mcItemPts = (McItemPts) entities.get(0);
            // A campaign restricted to certain shops applies only when it has a row for this
            // terminal's shop. Without one, no points are set.
            if (CHARACTER_YES.equals(mcItemPts.getShopContFlg())) {
                entities = LocalPersistence.getResultList(McItemPtsShop.class, "SELECT * FROM MC_ITEM_PTS_SHOP WHERE ORG_ID = ? AND MC_ID = ? AND SHOP_ID = ?", new Object[]{XposGlobal.xposlogic.xposSetting.orgId, mcItemPts.getMcId(), XposGlobal.xposlogic.xposSetting.shopId});
                if (entities == null || entities.isEmpty()) {
                    return;
                }
            }
            // intValue drops any fractional part, so stored points of 2.7 become 2.
            this.enjoyStockPts = new BigDecimal(mcItemPts.getPts().intValue());
            // "N" marks that item points apply to this line, replacing the default "Y".
            this.enjoyStockPtsOthersPtsFlg = "N";

        } catch (Throwable ex) {
            LOG.error(ex);
        }

    }
    /**
     * Shared logger for the errors caught in the lookup methods.
     */
    private static final Log LOG = LogFactory.getLog(XposPlu.class);
    //====以下屬性與操作相關
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    /**
     * A Character constant, because the campaign's shop-control flag is compared with equals
     * against it.
     */
    private static final Character CHARACTER_YES = 'Y';
    private static final String STKMAS = "STKMAS";
    /**
     * Shorthand for the BigDecimal constants used for defaults and for compareTo checks in the
     * pricing code.
     */
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    //商品編號
    public String pluId;
    //商品名稱
    public String name;
    //型號
    public String model;
    //單位
    public String uomId;
    //類別一
    public String cat1Id;
    //類別二
    public String cat2Id;
    //類別三
    public String cat3Id;
    //類別四
    public String cat4Id;
    //類別五
    public String cat5Id;
    //類別六
    public String cat6Id;
    //類別七
    public String cat7Id;
    //類別八
    public String cat8Id;
    //品牌編號
    public String brandId;
    //庫存Id
    public String stkId;
    //屬性主鍵一
    public String stkattr1Id;
    //屬性一
    public String stkattr1;
    //屬性主鍵二
    public String stkattr2Id;
    //屬性二
    public String stkattr2;
    //屬性主鍵三
    public String stkattr3Id;
    //屬性三
    public String stkattr3;
    //屬性主鍵四
    public String stkattr4Id;
    //屬性四
    public String stkattr4;
    //屬性主鍵五
    public String stkattr5Id;
    //屬性五
    public String stkattr5;
    //庫存數量
    public BigDecimal stkQty;
    //頁型
    public String lineType;
    //牌價
    public BigDecimal listPrice;
    //售價
    public BigDecimal netPrice;
    //底價
    public BigDecimal minPrice;
    //SRN控制狀態
    public String srnContFlg;
    //參照一
    public String ref1;
    //參照二
    public String ref2;
    //參照三
    public String ref3;
    //參照四
    public String ref4;
    //參照一控制狀態
    public String refFlg1;
    //參照二控制狀態
    public String refFlg2;
    //參照三控制狀態
    public String refFlg3;
    //參照四控制狀態
    public String refFlg4;
    //特別說明
    public String specialNote;
    //折扣率
    public BigDecimal discNum;
    //折扣
    public String discChr;
    //稅務編號
    public String taxId;
    //稅率
    public BigDecimal taxRate;
    //VIP點數系數
    public BigDecimal vipPointCoef;
    //屬性一控制狀態
    public String stkattr1Flg;
    //屬性二控制狀態
    public String stkattr2Flg;
    //屬性三控制狀態
    public String stkattr3Flg;
    //屬性四控制狀態
    public String stkattr4Flg;
    //屬性五控制狀態
    public String stkattr5Flg;
    //VIP折扣狀態
    public String vipDiscFlg;
    //整單折扣
    public String headDiscFlg;
    //pbMcID
    public String pbMcId;
    //PRICEBOOKCODE
    public String pbCode;
    //PB整單折扣
    public String pbHeadFlg;
    //PBVIP折扣狀態
    public String pbVipDiscFlg;
    //PBVIP積分狀態
    public String pbPtsFlg;
    //PB PRICE
    public BigDecimal pbListPrice;
    //PB折扣
    public String pbDiscChr;
    //PB折扣
    public BigDecimal pbDiscNum;
    //PB PRICE
    public BigDecimal pbNetPrice;
    //售賣時是否輸入數量狀態
    public String raeFlg;
    //折扣類型
    public String discType;
    //密碼
    public String passCode;
    //秤貨狀態
    public String weighingFlg;
    //商品積分
    public BigDecimal enjoyStockPts;
    //商品積分別點數狀態
    public String enjoyStockPtsOthersPtsFlg;
    //秤碼
    public String weighingScanId;
}
