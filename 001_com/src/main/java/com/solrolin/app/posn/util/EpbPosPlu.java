/*
 * Resolves a scanned or keyed code at the point of sale into one sale line, and holds the result
 * in public fields. getPlu tries the codes in a fixed order: a normal PLU lookup, the configured
 * redeem id, 13-, 18- or 19-character weighing-scale barcodes, and finally a VIP card or VIP id.
 * Each sale path fills the stock, category and attribute fields, prices them in the POS currency,
 * may apply the VIP discount, then calls getTaxInfo and getStkSpecialNote. All settings and the
 * current VIP come from the shared state reached through EpbPosGloabl.epbPoslogic, so that state
 * must be loaded before getPlu is called.
 */
package com.solrolin.app.posn.util;

import com.bririren.beans.Evoucher;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Plumassale;
import com.bririren.pst.entity.PosVipMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasNote;
import com.bririren.pst.entity.StkmasOrg;
import com.solrolin.app.posn.ui.PosKeyinDialog;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPlusaleutl;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * One instance is reused for many lookups: getPlu resets every field through epbPosPluInit and
 * then refills them, so callers read the fields only after getPlu returns true.
 */
public class EpbPosPlu {
    /**
     * Set to the lookup's new PLU id when it has one, otherwise to its own PLU id; on the redeem
     * path it is the redeem id.
     */
    public String pluId;
    public String name;
    public String model;
    public String uomId;

    /**
     * Category and brand ids are copied from the PLU record, with null turned into an empty
     * string.
     */
    public String cat1Id;
    public String cat2Id;
    public String cat3Id;
    public String cat4Id;
    public String cat5Id;
    public String cat6Id;
    public String cat7Id;
    public String cat8Id;
    public String brandId;

    /**
     * Stock id and up to five attribute id/value pairs; the values feed attribute-level pricing
     * and getStkInfo.
     */
    public String stkId;
    public String stkattr1Id;
    public String stkattr1;
    public String stkattr2Id;
    public String stkattr2;
    public String stkattr3Id;
    public String stkattr3;
    public String stkattr4Id;
    public String stkattr4;
    public String stkattr5Id;
    public String stkattr5;
    /**
     * Sale quantity; it stays one unless a weighing-scale barcode supplies a weight.
     */
    public BigDecimal stkQty;
    /**
     * Defaults to "S"; the redeem path sets "X", and the lines "X", "M", "Y" and "Z" never get the
     * VIP discount.
     */
    public String lineType;

    /**
     * Prices in the POS currency after rounding; minPrice is left at zero on the redeem and
     * 18/19-character barcode paths.
     */
    public BigDecimal listPrice;
    public BigDecimal netPrice;
    public BigDecimal minPrice;

    /**
     * Serial-number and reference fields are copied from the PLU record; each flag defaults to "N"
     * when the record has none.
     */
    public String srnContFlg;
    public String ref1;
    public String ref2;
    public String ref3;
    public String ref4;
    public String refFlg1;
    public String refFlg2;
    public String refFlg3;
    public String refFlg4;

    /**
     * Remark of the first STKMAS_NOTE row for the stock id; it stays empty when there is no row.
     */
    public String specialNote;

    /**
     * discNum is a percentage derived from listPrice and netPrice, and discChr is that number
     * followed by "%", for example "10%".
     */
    public BigDecimal discNum;
    public String discChr;

    /**
     * Output tax of the stock for this org, or the POS default tax when none is set; filled by
     * getTaxInfo.
     */
    public String taxId;
    public BigDecimal taxRate;

    /**
     * vipPointCoef and the discount flags come from getStkInfo; the stkattr flags say which of
     * attributes 1 and 2 are required.
     */
    public BigDecimal vipPointCoef;
    public String stkattr1Flg;
    public String stkattr2Flg;
    public String stkattr3Flg;
    public String stkattr4Flg;
    public String stkattr5Flg;
    public String vipDiscFlg;
    public String headDiscFlg;



    /**
     * Price-book and campaign details are copied unchanged from the selling price bean, so any of
     * them can be null after a successful lookup.
     */
    public String pbMcId;
    public String pbPriceBookCode;
    public String pbPriceBookLocId;
    public String pbPriceBookDocId;
    public BigDecimal pbPriceBookRecKey;
    public String pbPriceBookHeadFlg;
    public String pbPriceBookPtsFlg;
    public String pbPriceBookVipDiscFlg;

    /**
     * Raw list and net price from the price book, kept in the pricing currency without rounding or
     * conversion, unlike listPrice and netPrice.
     */
    public BigDecimal pbListPrice;
    public BigDecimal pbNetPrice;

    /**
     * Copied from the PLU record; defaults to "N".
     */
    public String raeFlg;
    /**
     * The 18- and 19-character weighing barcodes set "P"; every other path keeps "N".
     */
    public String discType;     //N = N/A discount  C = Chr  P = Percentage  A = Amount

    /**
     * Filled from the key entered in the password dialog when voucher redemption control is on.
     */
    public String passCode;//for Redeem use

    /**
     * Runs the reset so that no field is null before the first lookup.
     */
    public EpbPosPlu() {
        epbPosPluInit();
    }

    /**
     * Resets every field to its empty, zero or flag default; getPlu calls it first so a failed
     * lookup leaves defaults rather than the previous item. pbPriceBookRecKey is the one field not
     * assigned here, so it keeps its prior value (null on a new instance).
     */
    public void epbPosPluInit() {
        pluId = "";
        name = "";
        model = "";
        uomId = "";

        cat1Id = "";
        cat2Id = "";
        cat3Id = "";
        cat4Id = "";
        cat5Id = "";
        cat6Id = "";
        cat7Id = "";
        cat8Id = "";
        brandId = "";

        stkId = "";
        stkattr1Id = "";
        stkattr1 = "";
        stkattr2Id = "";
        stkattr2 = "";
        stkattr3Id = "";
        stkattr3 = "";
        stkattr4Id = "";
        stkattr4 = "";
        stkattr5Id = "";
        stkattr5 = "";
        // Starts at one so a normal scan sells a single unit.
        stkQty = BigDecimal.ONE;
        lineType = "S";

        listPrice = BigDecimal.ZERO;
        netPrice = BigDecimal.ZERO;
        minPrice = BigDecimal.ZERO;

        srnContFlg = "N";
        ref1 = "";
        ref2 = "";
        ref3 = "";
        ref4 = "";
        refFlg1 = "N";
        refFlg2 = "N";
        refFlg3 = "N";
        refFlg4 = "N";

        specialNote = "";

        discNum = BigDecimal.ZERO;
        discChr = "";

        taxId = "";
        taxRate = BigDecimal.ZERO;

        vipPointCoef = BigDecimal.ZERO;
        stkattr1Flg = "N";
        stkattr2Flg = "N";
        stkattr3Flg = "N";
        stkattr4Flg = "N";
        stkattr5Flg = "N";
        vipDiscFlg = "N";
        headDiscFlg = "N";

        pbMcId = "";
        pbPriceBookCode = "";
        pbPriceBookLocId = "";
        pbPriceBookDocId = "";
        // The three price-book flags start at "Y" and only change when a price-book lookup runs.
        pbPriceBookHeadFlg = "Y";
        pbPriceBookPtsFlg = "Y";
        pbPriceBookVipDiscFlg = "Y";

        pbListPrice = BigDecimal.ZERO;
        pbNetPrice = BigDecimal.ZERO;

        raeFlg = "N";

        discType = "N";

        passCode = "";
    }

    /**
     * Returns true when pluid resolves to a sale item, a redemption line or a VIP. The VIP case
     * leaves the item fields at their defaults and loads the VIP into the shared VIP object
     * instead. Paths are tried in order: PLU lookup, redeem id, weighing barcodes by length, then
     * VIP. Any Throwable is logged, shown to the user together with "Get plu info failed", and
     * gives false.
     */
    public boolean getPlu(String pluid) {
        try {
            // Clears the fields before they are refilled, so values from an earlier lookup cannot
            // leak into this one.
            epbPosPluInit();

            // The fourth lookup argument is "Y" by default and becomes "N" when the system setting
            // attrValidate is "Y".
            boolean keyInFlg = true;
            if ("Y".equals(EpbCommonQueryUtility.getSetting("attrValidate"))) {
                keyInFlg = false;
            }
            // Looks the code up for the POS org; a record counts as a sale item only if it carries
            // a non-empty stock id.
            PluBean pluBean = EpPlusaleutl.getPlusaleutl(
                              EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                              null, pluid, keyInFlg?"Y":"N");

            if (pluBean != null && !pluBean.getStkId().equals("")) {
                // A non-empty new PLU id takes precedence over the stored one, so the line records
                // the current code.
                pluId = (pluBean.getNewPluId() == null || "".equals(pluBean.getNewPluId())) ? (pluBean.getPluId() == null ? "" : pluBean.getPluId()) : pluBean.getNewPluId();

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

                // The line type decides below whether the VIP discount may apply.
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

                // A missing flag is treated as "N", so that attribute is not treated as required.
                stkattr1Flg = pluBean.getStkattr1Flg() == null ? "N" : pluBean.getStkattr1Flg().toString();
                stkattr2Flg = pluBean.getStkattr2Flg() == null ? "N" : pluBean.getStkattr2Flg().toString();
                stkattr3Flg = pluBean.getStkattr3Flg() == null ? "N" : pluBean.getStkattr3Flg().toString();
                stkattr4Flg = pluBean.getStkattr4Flg() == null ? "N" : pluBean.getStkattr4Flg().toString();
                stkattr5Flg = pluBean.getStkattr5Flg() == null ? "N" : pluBean.getStkattr5Flg().toString();

                raeFlg = pluBean.getRaeFlg() == null ? "N" : pluBean.getRaeFlg().toString();

                // When price control is on and a price currency is configured, prices come in that
                // currency at its rate for the document date; otherwise the POS currency and rate
                // are used.
                String currId = null;
                BigDecimal currRate = null;
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                    currId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                    currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currId, EpbPosLogicEx.getDocDate());

                } else {
                    currId = EpbPosGloabl.epbPoslogic.epbPosSetting.currId;
                    currRate = EpbPosGloabl.epbPoslogic.epbPosSetting.currRate;

                }

                SellingPriceBean sellingPriceBean = null;
                // With the PLU price setting on, the five attribute values are passed too, so the
                // price can depend on the attribute combination; otherwise only the stock id is
                // priced.
                if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPluprice)) {
                   sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                            EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                            EpbPosGloabl.epbPoslogic.epbPosSetting.locId, "",
                            EpbPosLogicEx.getDocDate(),
                            EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,
                            null,
                            currId,
                            currRate, lineType, stkId,stkattr1, stkattr2, stkattr3,stkattr4, stkattr5,
                            BigDecimal.ONE,BigDecimal.ONE,BigDecimal.ONE);
                } else {
                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                            EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                            EpbPosGloabl.epbPoslogic.epbPosSetting.locId, "",
                            EpbPosLogicEx.getDocDate(),
                            EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,
                            null,
                            currId,
                            currRate, lineType, stkId,
                            BigDecimal.ONE,BigDecimal.ONE,BigDecimal.ONE);
                }
                // In the POS currency the prices are only rounded. Otherwise each one is
                // multiplied by currRate, home-rounded for the org and then POS-rounded; for
                // example, 10.00 at rate 7.8 becomes 78.00 before rounding. A null price is taken
                // as zero.
                if (currId.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.currId)) {
                    listPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
                    netPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
                    minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                } else {
                    listPrice = EpbPosLogicEx.getRoundPrice(
                                Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice()).multiply(currRate)));
                    netPrice = EpbPosLogicEx.getRoundPrice(
                               Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice()).multiply(currRate)));
                    minPrice = EpbPosLogicEx.getRoundPrice(
                               Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
                }
                // The discount is taken from the already converted prices, so it reflects what the
                // cashier sees.
                discNum = Calculator.getDiscNum(listPrice, netPrice);
                discChr = discNum + "%";

                // Null becomes an empty string so the VIP test below can treat "no campaign" as
                // empty.
                pbMcId = sellingPriceBean.getCampaignId() == null ? "" : sellingPriceBean.getCampaignId();

                // These values are not null-guarded, so any of them can be null if the bean left
                // them unset.
                pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();

                // These keep the bean's raw values, which can differ from listPrice and netPrice
                // when a currency conversion applied.
                pbListPrice = sellingPriceBean.getListPrice();
                pbNetPrice = sellingPriceBean.getNetPrice();

                srnContFlg = pluBean.getSrnContFlg() == null ? "N" : pluBean.getSrnContFlg().toString();
                ref1 = pluBean.getRef1() == null ? "" : pluBean.getRef1().toString();
                ref2 = pluBean.getRef2() == null ? "" : pluBean.getRef2().toString();
                ref3 = pluBean.getRef3() == null ? "" : pluBean.getRef3().toString();
                ref4 = pluBean.getRef4() == null ? "" : pluBean.getRef4().toString();
                refFlg1 = pluBean.getRefFlg1() == null ? "N" : pluBean.getRefFlg1().toString();
                refFlg2 = pluBean.getRefFlg2() == null ? "N" : pluBean.getRefFlg2().toString();
                refFlg3 = pluBean.getRefFlg3() == null ? "N" : pluBean.getRefFlg3().toString();
                refFlg4 = pluBean.getRefFlg4() == null ? "N" : pluBean.getRefFlg4().toString();

                // If the map is null, the flags keep their "N" defaults and the VIP discount is
                // skipped. If the map exists but lacks a flag, that flag becomes "Y".
                Map<String, Object> keyToValue = EpbPosLogicEx.getStkInfo(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                if (keyToValue != null) {
                   vipPointCoef = (BigDecimal)keyToValue.get("VIP_POINT_COEF");
                   vipDiscFlg = (keyToValue.get("VIP_DISC_FLG") == null) ? "Y" : keyToValue.get("VIP_DISC_FLG").toString();
                   headDiscFlg = (keyToValue.get("HEAD_DISC_FLG") == null) ? "Y" : keyToValue.get("HEAD_DISC_FLG").toString();
                }

                // The VIP discount replaces the price-book price only when all of these hold: VIP
                // discount is enabled and treated as a general discount; either campaign pricing
                // is off or this item has no campaign; the item allows a VIP discount; a
                // VIP is attached; and the VIP discount is neither 100 nor 0.
                if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc) && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipdiscAsGeneralDisc)
                        && (!"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc) || pbMcId== null ||"".equals(pbMcId))
                        && "Y".equals(vipDiscFlg) && !(EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.vipID).equals("") && EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("100"))!=0 && EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("0"))!=0
                        && stkId != null && !stkId.equals("")) {
                    // Line types "X", "M", "Y" and "Z" keep their price-book price even when every
                    // VIP condition holds.
                    if(!lineType.equals("X") && !lineType.equals("M")&&!lineType.equals("Y")&&!lineType.equals("Z")){
                        // The price the VIP percentage would give when taken off the list price.
                        BigDecimal vipNetPrice = EpbPosLogicEx.getNetPriceByDiscPercentage(listPrice, EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc);
                        // Applied only if it is lower than the price-book net. For example, if
                        // vipNetPrice is 85 against a net of 90, the net becomes 85 and discNum
                        // becomes the VIP rate; if the VIP price is higher, the campaign price
                        // stands.
                        if (vipNetPrice.compareTo(netPrice) < 0) {
                            discNum = EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc;
                            discChr = EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc + "%";
                            netPrice = vipNetPrice;
                        }
                    }

                }

                // Tax and the special note look up the stkId set above, so they must run after the
                // fields are filled.
                getTaxInfo();
                getStkSpecialNote(stkId,lineType);


                return true;
            } else { //Redeem ID
                // Reached when the PLU lookup returned nothing or an empty stock id. The redeem
                // check runs only when redemption is enabled.
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableFlg.equals("Y")) {//check whether redemption is allowed
                    // With redemption enabled but no redeem id set, the method returns false at
                    // once, so the barcode and VIP lookups never run.
                    if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemId==null || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemId.equals("")){
                        return false;
                    }
                    else if (pluid.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemId)) {
                        // A redemption needs a VIP attached to the current sale.
                        if (EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null || "".equals(EpbPosGloabl.epbPoslogic.epbPosMas.vipID)) {
                            return false;
                        }
                        // With voucher control on, the cashier must enter a password in a dialog.
                        // Cancelling gives false; otherwise the chosen e-voucher sets the price.
                        if("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemVoucherCont))  {
                            PosKeyinDialog dialog = new PosKeyinDialog();
                            dialog.setTitle("Key in password");
                            dialog.setType("A");
                            dialog.setVip(EpbPosGloabl.epbPoslogic.epbPosMas.vipID);
                            dialog.setLocationRelativeTo(null);
                            dialog.setVisible(true);
                            if (dialog.isCancelled()) {
                                return false;
                            }
                            String key = dialog.getKeyIn();
                            Evoucher evoucher = dialog.getEvoucher();
                            // The redeem line uses the redeem id as both PLU and stock id and has
                            // line type "X". vipDiscFlg is "Y" only when the redeem calculation
                            // setting is "A".
                            pluId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemId;
                            stkId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemId;
                            name = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemName;
                            lineType = "X";
                            vipDiscFlg = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("A") ? "Y" : "N";
                            passCode = key;
                            // List and net price both equal the voucher amount, with the system
                            // default discount, so the line carries no markdown.
                            listPrice = evoucher.getEvoucherAmt();
                            discChr = EpbCommonSysUtility.getDefDiscChr();
                            discNum = EpbCommonSysUtility.getDefDiscNum();
                            netPrice = evoucher.getEvoucherAmt();
                            getTaxInfo();
                            return true;
                        }
                        else {
                            // Without voucher control the prices stay at zero from the reset; only
                            // the identity, line type and tax are filled.
                            pluId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemId;
                            stkId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemId;
                            name = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemName;
                            lineType = "X";
                            vipDiscFlg = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemCal.equals("A") ? "Y" : "N";
                            getTaxInfo();
                            return true;
                        }
                    }
                }
                // weighing scale barcodes: stock/PLU id, weight and optionally price are embedded in the code
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingWeightingFlg.equals("Y") && pluid.length() == 13) {
                   // Characters 1 to 6 are the stock id, and characters 7 to 11 are the weight
                   // with three implied decimals. For example, "2123456012505" gives stock
                   // "123456" and weight 1.250; the first and last characters are not read.
                   String stkIdTemp = pluid.substring(1, 7);
                   BigDecimal weight = null;
                   try {
                       // A non-numeric weight gives false instead of reaching the outer failure
                       // message.
                       weight = new BigDecimal(pluid.substring(7, 12)).movePointLeft(3);
                       weight = EpbPosLogicEx.getRoundQty(weight);
                   } catch (Exception ex1) {
                       return false;
                   }
                   // Matched by stock id, accepting rows with no org, the POS org or its master
                   // org. If none matches, control falls through to the VIP lookup.
                   Plumassale plumassale = (Plumassale) EpbApplicationUtility.getSingleEntityBeanResult(
                         Plumassale.class,
                         "SELECT * FROM PLUMASSALE WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ",
                         Arrays.asList(new Object[] {
                               EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                               EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                               stkIdTemp}));
                   if (plumassale != null) {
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
                      lineType = plumassale.getLineType() == null ? "" : plumassale.getLineType().
                                 toString();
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
                      // STKMAS supplies the attribute-required flags; if no row is found, they
                      // stay "N".
                      Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                      "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                            Arrays.asList(new Object[] {plumassale.getStkId(), EpbPosGloabl.epbPoslogic.
                                          epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
                      if (stkmas != null) {
                         stkattr1Flg = stkmas.getStkattr1Flg() == null ? "N" : stkmas.getStkattr1Flg().
                               toString();
                         stkattr2Flg = stkmas.getStkattr2Flg() == null ? "N" : stkmas.getStkattr2Flg().
                               toString();
                         stkattr3Flg = stkmas.getStkattr3Flg() == null ? "N" : stkmas.getStkattr3Flg().
                               toString();
                         stkattr4Flg = stkmas.getStkattr4Flg() == null ? "N" : stkmas.getStkattr4Flg().
                               toString();
                         stkattr5Flg = stkmas.getStkattr5Flg() == null ? "N" : stkmas.getStkattr5Flg().
                               toString();
                      }
                      // A missing required attribute or an unexpected one shows a message and
                      // rejects the scan before any pricing.
                      if(!checkStkAttribute()){
                          return false;
                      }
                      // Currency and rate are chosen the same way as on the PLU path.
                      String currId = null;
                      BigDecimal currRate = null;
                      if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") &&
                          EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                         currId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                         currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.
                               epbPosSetting.orgId, currId, EpbPosLogicEx.getDocDate());

                      }
                      else {
                         currId = EpbPosGloabl.epbPoslogic.epbPosSetting.currId;
                         currRate = EpbPosGloabl.epbPoslogic.epbPosSetting.currRate;

                      }

                      SellingPriceBean sellingPriceBean;
                      if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPluprice)) {
                         sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                               EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.
                               epbPosSetting.locId, "", EpbPosLogicEx.getDocDate(),
                               EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId, null, currId,
                               currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4,
                               stkattr5, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                      }
                      else {
                         sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                               EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.
                               epbPosSetting.locId, "", EpbPosLogicEx.getDocDate(),
                               EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId, null,currId,
                               currRate, lineType, stkId, BigDecimal.ONE, BigDecimal.ONE,
                               BigDecimal.ONE);
                      }
                      if (currId.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.currId)) {
                         listPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getListPrice() == null ?
                               BigDecimal.ZERO : sellingPriceBean.getListPrice());
                         netPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getNetPrice() == null ?
                               BigDecimal.ZERO : sellingPriceBean.getNetPrice());
                         minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null ?
                               BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                      }
                      else {
                         listPrice = EpbPosLogicEx.getRoundPrice(
                               Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.
                                                              orgId, (sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice()).multiply(currRate)));
                         netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                               EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice()).multiply(currRate)));
                         minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                               EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
                      }
                      // As on the PLU path, the discount comes from the converted and rounded
                      // prices.
                      discNum = Calculator.getDiscNum(listPrice, netPrice);
                      discChr = discNum + "%";

                      pbMcId = sellingPriceBean.getCampaignId() == null ? "" : sellingPriceBean.
                            getCampaignId();

                      pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                      pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                      pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                      pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                      pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                      pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                      pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();

                      // These keep the bean's raw, unconverted prices.
                      pbListPrice = sellingPriceBean.getListPrice();
                      pbNetPrice = sellingPriceBean.getNetPrice();

                      srnContFlg = plumassale.getSrnContFlg() == null ? "N" : plumassale.getSrnContFlg().
                            toString();
                      ref1 = plumassale.getRef1() == null ? "" : plumassale.getRef1().toString();
                      ref2 = plumassale.getRef2() == null ? "" : plumassale.getRef2().toString();
                      ref3 = plumassale.getRef3() == null ? "" : plumassale.getRef3().toString();
                      ref4 = plumassale.getRef4() == null ? "" : plumassale.getRef4().toString();
                      refFlg1 = plumassale.getRefFlg1() == null ? "N" : plumassale.getRefFlg1().
                            toString();
                      refFlg2 = plumassale.getRefFlg2() == null ? "N" : plumassale.getRefFlg2().
                            toString();
                      refFlg3 = plumassale.getRefFlg3() == null ? "N" : plumassale.getRefFlg3().
                            toString();
                      refFlg4 = plumassale.getRefFlg4() == null ? "N" : plumassale.getRefFlg4().
                            toString();

                      // The barcode weight becomes the sale quantity, so the line total is the
                      // unit price times the weight.
                      stkQty = weight;

                      Map<String,
                      Object> keyToValue = EpbPosLogicEx.getStkInfo(EpbPosGloabl.epbPoslogic.
                            epbPosSetting.orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4,
                            stkattr5);
                      // The flag defaults work as on the PLU path: a null map keeps "N", a missing
                      // key gives "Y".
                      if (keyToValue != null) {
                         vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                         vipDiscFlg = (keyToValue.get("VIP_DISC_FLG") == null) ? "Y" : keyToValue.
                               get("VIP_DISC_FLG").
                               toString();
                         headDiscFlg = (keyToValue.get("HEAD_DISC_FLG") == null) ? "Y" : keyToValue.
                               get("HEAD_DISC_FLG").
                               toString();
                      }

                      // These are the same VIP conditions as the PLU path, with the line-type
                      // exclusions folded into one test.
                      if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipDisc) &&
                          "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.
                                     appSettingVipdiscAsGeneralDisc)
                          && (!"Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc) ||
                              pbMcId == null ||
                              "".equals(pbMcId))
                          && "Y".equals(vipDiscFlg) && !(EpbPosGloabl.epbPoslogic.epbPosMas.vipID == null
                                           ? "" : EpbPosGloabl.epbPoslogic.epbPosMas.vipID).equals("") &&
                          EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("100")) != 0 &&
                          EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc.compareTo(new BigDecimal("0")) != 0
                          && stkId != null && !stkId.equals("") && !lineType.equals("X") &&
                          !lineType.equals("M") && !lineType.equals("Y") &&
                          !lineType.equals("Z")) {
                         BigDecimal vipNetPrice = EpbPosLogicEx.getNetPriceByDiscPercentage(listPrice,
                               EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc);
                         // The VIP price replaces the net only when it is lower.
                         if (vipNetPrice.compareTo(netPrice) < 0) {
                            discNum = EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc;
                            discChr = EpbPosGloabl.epbPoslogic.epbPosVip.vipDisc + "%";
                            netPrice = vipNetPrice;
                         }
                      }

                      // Tax and the note use the stock id taken from the PLU record.
                      getTaxInfo();
                      getStkSpecialNote(stkId, lineType);

                      return true;
                   }
                } else if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingWeightingFlg.equals("Y") && pluid.length() == 18) {
                   String stkIdTemp = pluid.substring(3, 7);
                   String weightStr = pluid.substring(7, 12);
                   String priceStr = pluid.substring(12, 17);
                   // Writes the parsed parts to standard output.
                   System.out.println(stkIdTemp+","+weightStr+","+priceStr);
                   BigDecimal weight = null;
                   BigDecimal price = null;
                   // Both numbers go through getRoundQty. Any parse error, caught as Throwable,
                   // gives false.
                   try {
                       weight = new BigDecimal(weightStr).movePointLeft(3);
                       weight = EpbPosLogicEx.getRoundQty(weight);

                       price = new BigDecimal(priceStr).movePointLeft(2);
                       price = EpbPosLogicEx.getRoundQty(price);

                   } catch (Throwable ex) {
                       return false;
                   }

                   // Unlike the 13-character path, this matches on PLU_ID with the 4-character
                   // code.
                   Plumassale plumassale = (Plumassale) EpbApplicationUtility.getSingleEntityBeanResult(
                      Plumassale.class,
                      "SELECT * FROM PLUMASSALE WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND PLU_ID = ? ",
                      Arrays.asList(new Object[] {
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    stkIdTemp}));
                   if (plumassale != null) {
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
                      lineType = plumassale.getLineType() == null ? "" : plumassale.getLineType().
                                 toString();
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

                      Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        Arrays.asList(new Object[] {plumassale.getStkId(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
                      if (stkmas != null) {
                         stkattr1Flg = stkmas.getStkattr1Flg() == null ? "N" : stkmas.getStkattr1Flg().toString();
                         stkattr2Flg = stkmas.getStkattr2Flg() == null ? "N" : stkmas.getStkattr2Flg().toString();
                         stkattr3Flg = stkmas.getStkattr3Flg() == null ? "N" : stkmas.getStkattr3Flg().toString();
                         stkattr4Flg = stkmas.getStkattr4Flg() == null ? "N" : stkmas.getStkattr4Flg().toString();
                         stkattr5Flg = stkmas.getStkattr5Flg() == null ? "N" : stkmas.getStkattr5Flg().toString();
                      }
                      if(!checkStkAttribute()){
                        return false;
                      }
                      // The price printed on the label is used as is: there is no price-book
                      // lookup, no currency conversion and no VIP discount, so the pb fields,
                      // minPrice and srnContFlg keep their defaults.
                      listPrice = price;
                      netPrice = price;
                      discChr = EpbCommonSysUtility.getDefDiscChr();
                      discNum = EpbCommonSysUtility.getDefDiscNum();

                      stkQty = weight;
                      // Marks the line with discount type "P", which only these barcode paths set.
                      discType = "P";
                      ref1 = plumassale.getRef1() == null ? "" : plumassale.getRef1().toString();
                      ref2 = plumassale.getRef2() == null ? "" : plumassale.getRef2().toString();
                      ref3 = plumassale.getRef3() == null ? "" : plumassale.getRef3().toString();
                      ref4 = plumassale.getRef4() == null ? "" : plumassale.getRef4().toString();
                      refFlg1 = plumassale.getRefFlg1() == null ? "N" : plumassale.getRefFlg1().
                            toString();
                      refFlg2 = plumassale.getRefFlg2() == null ? "N" : plumassale.getRefFlg2().
                            toString();
                      refFlg3 = plumassale.getRefFlg3() == null ? "N" : plumassale.getRefFlg3().
                            toString();
                      refFlg4 = plumassale.getRefFlg4() == null ? "N" : plumassale.getRefFlg4().
                            toString();

                      stkQty = weight;

                      Map<String, Object> keyToValue = EpbPosLogicEx.getStkInfo(
                         EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, stkId, stkattr1, stkattr2,
                         stkattr3, stkattr4, stkattr5);
                      // Only the flags and point coefficient are read here; there is no VIP
                      // discount step on this path.
                      if (keyToValue != null) {
                         vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                         vipDiscFlg = (keyToValue.get("VIP_DISC_FLG") == null) ? "Y" : keyToValue.
                                      get("VIP_DISC_FLG").toString();
                         headDiscFlg = (keyToValue.get("HEAD_DISC_FLG") == null) ? "Y" :
                                       keyToValue.get(
                                             "HEAD_DISC_FLG").toString();
                      }

                      getTaxInfo();
                      getStkSpecialNote(stkId, lineType);

                      return true;
                   }
                }else if(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingWeightingFlg.equals("Y") && pluid.length() == 19) {
                   String stkIdTemp = pluid.substring(3, 7);
                   String weightStr = pluid.substring(7, 12);
                   String priceStr = pluid.substring(12, 18);
                   System.out.println(stkIdTemp+","+weightStr+","+priceStr);
                   BigDecimal weight = null;
                   BigDecimal price = null;
                   try {
                       weight = new BigDecimal(weightStr).movePointLeft(3);
                       weight = EpbPosLogicEx.getRoundQty(weight);

                       price = new BigDecimal(priceStr).movePointLeft(2);
                       price = EpbPosLogicEx.getRoundQty(price);

                   } catch (Throwable ex) {
                       return false;
                   }

                   // Matched on PLU_ID with the 4-character code, within the POS org, its master
                   // org or rows with no org.
                   Plumassale plumassale = (Plumassale) EpbApplicationUtility.getSingleEntityBeanResult(
                      Plumassale.class,
                      "SELECT * FROM PLUMASSALE WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND PLU_ID = ? ",
                      Arrays.asList(new Object[] {
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    stkIdTemp}));
                   if (plumassale != null) {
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
                      lineType = plumassale.getLineType() == null ? "" : plumassale.getLineType().
                                 toString();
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

                      Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        Arrays.asList(new Object[] {plumassale.getStkId(), EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
                      if (stkmas != null) {
                         stkattr1Flg = stkmas.getStkattr1Flg() == null ? "N" : stkmas.getStkattr1Flg().toString();
                         stkattr2Flg = stkmas.getStkattr2Flg() == null ? "N" : stkmas.getStkattr2Flg().toString();
                         stkattr3Flg = stkmas.getStkattr3Flg() == null ? "N" : stkmas.getStkattr3Flg().toString();
                         stkattr4Flg = stkmas.getStkattr4Flg() == null ? "N" : stkmas.getStkattr4Flg().toString();
                         stkattr5Flg = stkmas.getStkattr5Flg() == null ? "N" : stkmas.getStkattr5Flg().toString();
                      }
                      if(!checkStkAttribute()){
                        return false;
                      }
                      // The label price is taken straight through, with the default discount and
                      // no price-book or VIP step.
                      listPrice = price;
                      netPrice = price;
                      discChr = EpbCommonSysUtility.getDefDiscChr();
                      discNum = EpbCommonSysUtility.getDefDiscNum();

                      stkQty = weight;
                      discType = "P";
                      ref1 = plumassale.getRef1() == null ? "" : plumassale.getRef1().toString();
                      ref2 = plumassale.getRef2() == null ? "" : plumassale.getRef2().toString();
                      ref3 = plumassale.getRef3() == null ? "" : plumassale.getRef3().toString();
                      ref4 = plumassale.getRef4() == null ? "" : plumassale.getRef4().toString();
                      refFlg1 = plumassale.getRefFlg1() == null ? "N" : plumassale.getRefFlg1().
                            toString();
                      refFlg2 = plumassale.getRefFlg2() == null ? "N" : plumassale.getRefFlg2().
                            toString();
                      refFlg3 = plumassale.getRefFlg3() == null ? "N" : plumassale.getRefFlg3().
                            toString();
                      refFlg4 = plumassale.getRefFlg4() == null ? "N" : plumassale.getRefFlg4().
                            toString();

                      stkQty = weight;

                      Map<String, Object> keyToValue = EpbPosLogicEx.getStkInfo(
                         EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, stkId, stkattr1, stkattr2,
                         stkattr3, stkattr4, stkattr5);
                      if (keyToValue != null) {
                         vipPointCoef = (BigDecimal) keyToValue.get("VIP_POINT_COEF");
                         vipDiscFlg = (keyToValue.get("VIP_DISC_FLG") == null) ? "Y" : keyToValue.
                                      get("VIP_DISC_FLG").toString();
                         headDiscFlg = (keyToValue.get("HEAD_DISC_FLG") == null) ? "Y" :
                                       keyToValue.get(
                                             "HEAD_DISC_FLG").toString();
                      }

                      getTaxInfo();
                      getStkSpecialNote(stkId, lineType);

                      return true;
                   }
                }

                // Builds the VIP status filter. When all three settings are "N", only status 'A'
                // is accepted. Otherwise every setting that is not "N" adds its status; for
                // example, A and B on with F "N" gives "STATUS_FLG IN ('A','B')".
                String statusFlgClause = "";
                if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipASetId.equals("N") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipFSetId.equals("N") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipBSetId.equals("N")) {
                    statusFlgClause = "STATUS_FLG = 'A'";
                } else {
                    if (!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipASetId.equals("N")) {
                        statusFlgClause = "'A'";
                    }
                    if (!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipFSetId.equals("N")) {
                        statusFlgClause = statusFlgClause.equals("") ? "'F'" : statusFlgClause + ",'F'";
                    }
                    if (!EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingVipBSetId.equals("N")) {
                        statusFlgClause = statusFlgClause.equals("") ? "'B'" : statusFlgClause + ",'B'";
                    }
                    statusFlgClause = "STATUS_FLG IN (" + statusFlgClause + ")";
                }

                // Matches the code against card number or VIP id, within the POS org, a referenced
                // org or the master org, and only unencrypted records.
                PosVipMas posvipmas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(
                      PosVipMas.class,
                      "SELECT * FROM POS_VIP_MAS WHERE (CARD_NO = ? OR VIP_ID = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND " + statusFlgClause + "AND ENCRYPT_FLG = 'N'",
                      Arrays.asList(new Object[]{
                      pluid, pluid, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
                // When nothing matched and prefixed VIP card scanning is on, strips the prefix
                // length from the front and twice that length minus one from the end, then
                // searches again.
                if(posvipmas ==null  && "Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanVipCartCont)
                   && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanVipCartPF.length()>0){// support scanning a vip card with prefix
                      int pfLength = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingScanVipCartPF.length();
                      // For example, a 2-character prefix on a 12-character scan gives
                      // substring(2, 9), a 7-character id. A scan too short for the prefix throws,
                      // and the outer handler reports the failure.
                      String relatedVipId = pluid.substring(pfLength, pluid.length()-(pfLength *2)+1);
                      posvipmas = (PosVipMas) EpbApplicationUtility.getSingleEntityBeanResult(
                           PosVipMas.class,
                           "SELECT * FROM POS_VIP_MAS WHERE (CARD_NO = ? OR VIP_ID = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR REF_ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND " + statusFlgClause + "AND ENCRYPT_FLG = 'N'",
                           Arrays.asList(new Object[]{
                           relatedVipId, relatedVipId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId}));
                }
                // A VIP match loads that VIP into the shared VIP object and returns true. The item
                // fields stay at their reset defaults, so callers must tell a VIP scan from a sale
                // item themselves.
                if (posvipmas != null) {
                    EpbPosGloabl.epbPoslogic.epbPosVip.getVip(posvipmas.getVipId());
                    return true;
                }
                return false;
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get plu info failed");
            return false;
        }
    }

    /**
     * Takes the remark of the first STKMAS_NOTE row for the stock id, with no org filter. When
     * there are no rows, specialNote is left unchanged. Errors are logged and shown, and are not
     * passed on.
     */
    public void getStkSpecialNote(String stkId, String lineType) {
        try {
            List stkmasNoteList = EpbApplicationUtility.getEntityBeanResultList(StkmasNote.class, "SELECT * FROM STKMAS_NOTE WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmasNoteList == null || stkmasNoteList.isEmpty()) {
                return;
            }
            StkmasNote stkmasNote = (StkmasNote) stkmasNoteList.get(0);
            specialNote = stkmasNote.getRemark();

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get stock note failed");
        }
    }

    /**
     * Returns the STKMAS name for the stock id, with no org filter, and the name as stored, which
     * may be null. It returns an empty string when there is no row or when the lookup fails.
     */
    public String getStkName(String stkId) {
        try {
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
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
     * Checks the attributes in a fixed order and reports only the first problem. Attributes 1 and
     * 2 are required when their flag is "Y" and forbidden when it is "N"; attributes 3 to 5 are
     * required when their id is set and forbidden when it is empty. Each message is fetched by its
     * MSG_ID key together with the matching constant.
     */
    private boolean checkStkAttribute(){

        if(stkattr1Flg.equals("Y") && stkattr1.equals("")){
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_1", MSG_ID_1,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(stkattr2Flg.equals("Y") && stkattr2.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_2", MSG_ID_2,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(!stkattr3Id.equals("") && stkattr3.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_3", MSG_ID_3,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(!stkattr4Id.equals("") && stkattr4.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_4", MSG_ID_4,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(!stkattr5Id.equals("") && stkattr5.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_5", MSG_ID_5,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(stkattr1Flg.equals("N") && !stkattr1.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_6", MSG_ID_6,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(stkattr2Flg.equals("N") && !stkattr2.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_7", MSG_ID_7,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(stkattr3Id.equals("") && !stkattr3.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_8", MSG_ID_8,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(stkattr4Id.equals("") && !stkattr4.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_9", MSG_ID_9,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }else if(stkattr5Id.equals("") && !stkattr5.equals("")) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", EpbPosPlu.class.getSimpleName(), "MSG_ID_10", MSG_ID_10,null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
            return false;
        }

        return true;
    }

    /**
     * Prefers the stock's output tax id for the POS org, with its rate as of the POS adjust date;
     * otherwise it uses the POS default tax id and rate. It reads the stkId field, so it must be
     * called after stkId is set.
     */
    public void getTaxInfo() {
        try {
            StkmasOrg stkmasOrg = (StkmasOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class,
                       "SELECT * FROM STKMAS_ORG WHERE ORG_ID = ? AND STK_ID = ? ",
                        Arrays.asList(new Object[] {EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                                        stkId}));
            // An empty output tax id counts as unset and falls back to the POS default.
            if (stkmasOrg != null && stkmasOrg.getOutputTaxId() != null && !"".equals(stkmasOrg.getOutputTaxId())) {

                taxId = stkmasOrg.getOutputTaxId();
                taxRate = EpbCommonQueryUtility.getTaxRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, taxId, EpbPosGloabl.epbPoslogic.epbPosSetting.adjustDate);

            } else {
                taxId = EpbPosGloabl.epbPoslogic.epbPosSetting.taxId;
                taxRate = EpbPosGloabl.epbPoslogic.epbPosSetting.taxRate;
            }

        } catch (Throwable ex) {
            Logger.getLogger(EpbPosVip.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Get stock name failed");
        }
    }

   /**
    * Removes leading zeros one at a time by recursion; for example, "00123" gives "123". Each call
    * reads the first character, so the input must be non-empty and contain a character other than
    * zero.
    */
   private String trimZeroForStkId(String stkId) {
      if (stkId.substring(0, 1).equals("0")) {
         return trimZeroForStkId(stkId.substring(1));
      }
      return stkId;
   }


    /**
     * Default message texts, passed with their MSG_ID keys when checkStkAttribute fetches a
     * message; 1 to 5 are for a missing attribute and 6 to 10 for an unexpected one.
     */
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

}
