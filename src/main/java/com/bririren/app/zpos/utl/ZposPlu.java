/*
 * Turns a scanned or typed code into a priced sale item, filling the fields inherited from
 * XposPlu. getPlu resets the item and fills missing item-access settings, once, into the shared
 * ZposSetting of ZposGlobal.zposlogic. It then asks EpPluUtility for a PluBean, copies its fields,
 * and prices the item from the location price list or the price book. Finally it sets the discount
 * flags, tax, special note and points. A code that finds no item is parsed as a weighing-scale
 * code with the terminal's two configured layouts. ZposGlobal.zposlogic must be set before any
 * lookup, and every lookup failure is logged and reported as false.
 */
package com.bririren.app.zpos.utl;

import com.bririren.app.xpos.utl.XposPlu;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.McItemPts;
import com.bririren.pst.entity.McItemPtsShop;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.beans.PluBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The item (PLU) being sold on ZPOS: the item record of the POS screens ({@link XposPlu}), looked
 * up with the ZPOS settings and prices of the running ZPOS terminal (ZposGlobal.zposlogic).
 */
public class ZposPlu extends XposPlu {

    private static final Log LOG = LogFactory.getLog(ZposPlu.class);
    /**
     * Flags are compared as YES.equals(value), so a null setting counts as not "Y".
     */
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;

    /**
     * Resets the item to its defaults.
     */
    public void initZposPlu() {
        initXposPlu();
    }

    /**
     * Looks up the item by PLU, bar code or stock id and fills the fields (prices from the
     * location price list or the price book, tax, special note, item points). A code that is no
     * item is tried as a weighing-scale code. False when nothing is found.
     */
    @Override
    public boolean getPlu(final String pluId) {
        try {
            // The item is reset first, so a failed lookup never leaves fields from the previous
            // item half filled in with the new one.
            initZposPlu();
            // If ZposGlobal.zposlogic is still null, this throws; the catch at the end logs it and
            // getPlu returns false.
            ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
            // Must run before pluSettings, which copies these fields into the lookup map.
            loadPluSetting(setting);
            Map<String, String> pluSettings = pluSettings(setting);

            PluBean pluBean = EpPluUtility.getPosPluBean(setting.orgId, setting.locId, setting.userId, pluId, pluSettings);
            // A bean without a stock id counts as no item, and the code is then tried as a
            // weighing code.
            if (pluBean != null && pluBean.getStkId() != null && !EMPTY.equals(pluBean.getStkId())) {
                // With location pricing on, an item whose STKMAS_LOC status is not allowed fails
                // at once, without the weighing fallback.
                if (YES.equals(setting.appSettingPriceLoc) && !checkLocSellingStatus(setting, pluBean.getStkId())) {
                    return false;
                }
                fillItem(pluBean);
                // The bean's quantity is taken only when it is above 1. For example, 6 sets stkQty
                // to 6, while 1 or 0.5 leave the value set by initZposPlu.
                if (pluBean.getStkQty() != null && ONE.compareTo(pluBean.getStkQty()) < 0) {
                    this.stkQty = pluBean.getStkQty();
                }
                if (YES.equals(setting.appSettingPriceLoc)) {
                    // Location pricing sets list and net to the same retail net price, so the item
                    // starts undiscounted. These prices are used as returned, without ZposArith
                    // rounding, and the discount defaults come from the terminal setting.
                    Map<String, BigDecimal> selling = ZposCampaignUtility.getLocSellingPrice(setting.locId, ZposGlobal.zposlogic.zposmas.vipID, this.pluId, this.stkId);
                    BigDecimal sellingPrice = selling.get("retailNetPrice");
                    this.listPrice = sellingPrice;
                    this.netPrice = sellingPrice;
                    this.minPrice = selling.get("retailMinPrice");
                    this.discNum = setting.defDiscNum;
                    this.discChr = setting.defDiscChr;
                    this.pbMcId = EMPTY;
                } else {
                    // Must follow fillItem, because sellingPrice reads stkId, lineType, the
                    // attributes and stkQty from this item.
                    SellingPriceBean price = sellingPrice(setting);
                    BigDecimal pbNet = price.getNetPrice() == null ? ZERO : price.getNetPrice();
                    // A null or zero list price falls back to the net price. For example, list
                    // null and net 8.00 give list 8.00 and net 8.00.
                    BigDecimal pbList = price.getListPrice() == null || ZERO.compareTo(price.getListPrice()) == 0 ? pbNet : price.getListPrice();
                    this.listPrice = ZposArith.getRoundPrice(pbList);
                    this.netPrice = ZposArith.getRoundPrice(pbNet);
                    this.minPrice = ZposArith.getRoundPrice(price.getMinPrice() == null ? ZERO : price.getMinPrice());
                    // The price book's discount is kept only when discNum agrees with what
                    // Calculator.getNetDiscount derives from discChr. Otherwise it is recomputed
                    // from the rounded list and net prices and labelled as a percentage.
                    if (price.getDiscNum() != null && price.getDiscNum().compareTo(Calculator.getNetDiscount(price.getDiscChr())) == 0) {
                        this.discNum = price.getDiscNum();
                        this.discChr = price.getDiscChr();
                    } else {
                        this.discNum = Calculator.getDiscNum(this.listPrice, this.netPrice);
                        this.discChr = discNum + "%";
                    }
                    this.pbMcId = price.getCampaignId() == null ? EMPTY : price.getCampaignId();
                }
                // Must run before the pb fields below, which copy headDiscFlg, vipDiscFlg and
                // vipPointCoef.
                fillDiscountFlags(setting, pluBean);
                // the price book fields follow the final, rounded item values
                this.pbCode = EMPTY;
                this.pbHeadFlg = this.headDiscFlg;
                this.pbVipDiscFlg = this.vipDiscFlg;
                this.pbListPrice = this.listPrice;
                // Points apply only for a non-zero coefficient; null or zero gives "N".
                this.pbPtsFlg = vipPointCoef != null && ZERO.compareTo(vipPointCoef) != 0 ? YES : NO;
                this.pbDiscChr = this.discChr;
                this.pbDiscNum = this.discNum;
                this.pbNetPrice = this.netPrice;
                // These three read this.stkId and lineType, so they run only after fillItem.
                getTaxInfo();
                getStkSpecialNote(this.stkId, this.lineType);
                getEnjoyStockPts(this.stkId);
                return true;
            }
            // Returns false unless weighing is enabled and the code length matches a configured
            // layout.
            return getWeighingPlu(setting, pluId, pluSettings);
        } catch (Throwable ex) {
            LOG.error("error getting plu " + pluId, ex);
            return false;
        }
    }

    /**
     * The output tax of the item: that of the location's item row, else of the organisation's
     * item row, else the terminal's default tax.
     */
    @Override
    public void getTaxInfo() {
        try {
            ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
            String outputTaxId = EMPTY;
            StkmasLoc stkmasLoc = EpbApplicationUtility.getSingleEntityBeanResult(StkmasLoc.class,
                    "SELECT * FROM STKMAS_LOC WHERE ORG_ID = ? AND STK_ID = ? AND LOC_ID = ? ", Arrays.asList(new Object[]{setting.orgId, this.stkId, setting.locId}));
            // The location row's tax id wins only when it is non-empty. The organisation row's id
            // is taken when it is non-null, and an empty id still falls to the default below.
            if (stkmasLoc != null && stkmasLoc.getOutputTaxId() != null && stkmasLoc.getOutputTaxId().length() != 0) {
                outputTaxId = stkmasLoc.getOutputTaxId();
            } else {
                StkmasOrg stkmasOrg = EpbApplicationUtility.getSingleEntityBeanResult(StkmasOrg.class,
                        "SELECT * FROM STKMAS_ORG WHERE ORG_ID = ? AND STK_ID = ? ", Arrays.asList(new Object[]{setting.orgId, this.stkId}));
                if (stkmasOrg != null && stkmasOrg.getOutputTaxId() != null) {
                    outputTaxId = stkmasOrg.getOutputTaxId();
                }
            }
            if (outputTaxId == null || outputTaxId.isEmpty()) {
                this.taxId = setting.taxId;
                this.taxRate = setting.taxRate;
            } else {
                this.taxId = outputTaxId;
                // The rate is looked up for the terminal's adjust date, not for today.
                this.taxRate = EpbCommonQueryUtility.getTaxRate(setting.orgId, outputTaxId, setting.adjustDate);
            }
        } catch (Throwable ex) {
            // On failure taxId and taxRate keep whatever values they held before the call.
            LOG.error("error getting tax info", ex);
        }
    }

    /**
     * The points of an active item-points campaign covering this day and minute (for this shop
     * where the campaign is limited to shops).
     */
    @Override
    public void getEnjoyStockPts(final String stkId) {
        try {
            ZposSetting setting = ZposGlobal.zposlogic.zposSetting;
            Date now = new Date();
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
            // Formatting and parsing back drops the time of day, giving midnight today for the
            // DATE_FROM and DATE_TO comparison.
            Date today = dayFormat.parse(dayFormat.format(now));
            // Zero-padded 24-hour text sorts in time order, so TIME_FROM and TIME_TO compare as
            // strings. For example, "09:30" is before "14:00".
            String currTime = new SimpleDateFormat("HH:mm").format(now);
            List<Object> entities = LocalPersistence.getResultList(McItemPts.class,
                    "SELECT SHOP_CONT_FLG,PTS,MC_ID FROM MC_ITEM_PTS WHERE STK_ID = ? AND ORG_ID = ? AND DATE_FROM <= ? AND DATE_TO >= ? AND TIME_FROM <= ? AND TIME_TO >= ? AND STATUS_FLG = 'A'",
                    new Object[]{stkId, setting.orgId, today, today, currTime, currTime});
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // When several campaigns match, only the first returned row is used.
            McItemPts mcItemPts = (McItemPts) entities.get(0);
            // A campaign limited to shops applies only if it has a row for this terminal's shop;
            // otherwise the points stay unset.
            if (Character.valueOf('Y').equals(mcItemPts.getShopContFlg())) {
                List<Object> shops = LocalPersistence.getResultList(McItemPtsShop.class,
                        "SELECT * FROM MC_ITEM_PTS_SHOP WHERE ORG_ID = ? AND MC_ID = ? AND SHOP_ID = ?",
                        new Object[]{setting.orgId, mcItemPts.getMcId(), setting.shopId});
                if (shops == null || shops.isEmpty()) {
                    return;
                }
            }
            // intValue drops any fraction, so 2.7 points become 2.
            this.enjoyStockPts = new BigDecimal(mcItemPts.getPts().intValue());
            this.enjoyStockPtsOthersPtsFlg = NO;
        } catch (Throwable ex) {
            LOG.error("error getting item points", ex);
        }
    }

    private boolean getWeighingPlu(ZposSetting setting, String code, Map<String, String> pluSettings) throws Exception {
        // A code qualifies only when weighing is "Y" and its length equals layout 1 or layout 2.
        int length = code.length();
        if (!YES.equals(setting.appSettingWeightingFlg)
                || (length != setting.appSettingWeightingLenght1 && length != setting.appSettingWeightingLenght2)) {
            return false;
        }
        // When both layout lengths are equal, layout 1 is always used.
        boolean layout1 = setting.appSettingWeightingLenght1 == length;
        String wPluId = EMPTY;
        String wQty = EMPTY;
        String wPrice = null;
        String wTotalAmt = null;
        // A negative start index disables a layout, and end indexes are inclusive, hence the +1.
        // For example, with SKU 2..6 and quantity 7..11, the code "2112345001500" gives PLU
        // "12345" and quantity "00150".
        if (layout1 && setting.appSettingWeightingSkuSart1 > -1 && setting.appSettingWeightingQtySart1 > -1) {
            wPluId = code.substring(setting.appSettingWeightingSkuSart1, setting.appSettingWeightingSkuEnd1 + 1);
            wQty = code.substring(setting.appSettingWeightingQtySart1, setting.appSettingWeightingQtyEnd1 + 1);
            // Price and amount are optional; a negative start leaves them null.
            wPrice = setting.appSettingWeightingPriceSart1 < 0 ? null : code.substring(setting.appSettingWeightingPriceSart1, setting.appSettingWeightingPriceEnd1 + 1);
            wTotalAmt = setting.appSettingWeightingAmtSart1 < 0 ? null : code.substring(setting.appSettingWeightingAmtSart1, setting.appSettingWeightingAmtEnd1 + 1);
        } else if (!layout1 && setting.appSettingWeightingSkuSart2 > -1 && setting.appSettingWeightingQtySart2 > -1) {
            wPluId = code.substring(setting.appSettingWeightingSkuSart2, setting.appSettingWeightingSkuEnd2 + 1);
            wQty = code.substring(setting.appSettingWeightingQtySart2, setting.appSettingWeightingQtyEnd2 + 1);
            wPrice = setting.appSettingWeightingPriceSart2 < 0 ? null : code.substring(setting.appSettingWeightingPriceSart2, setting.appSettingWeightingPriceEnd2 + 1);
            wTotalAmt = setting.appSettingWeightingAmtSart2 < 0 ? null : code.substring(setting.appSettingWeightingAmtSart2, setting.appSettingWeightingAmtEnd2 + 1);
        }
        // A disabled layout leaves wPluId empty, so the code is not an item.
        if (wPluId.isEmpty()) {
            return false;
        }
        PluBean wPluBean = EpPluUtility.getPosPluBean(setting.orgId, setting.locId, setting.userId, wPluId, pluSettings);
        if (wPluBean == null || wPluBean.getStkId() == null || EMPTY.equals(wPluBean.getStkId())) {
            return false;
        }
        if (YES.equals(setting.appSettingPriceLoc) && !checkLocSellingStatus(setting, wPluBean.getStkId())) {
            return false;
        }
        BigDecimal weight;
        BigDecimal price;
        try {
            // With quantity type "Y", the quantity is multiplied by the item's roundQty only when
            // it lies in (0, 1]. For example, "150" with 0.01 gives 1.50, and with no usable
            // roundQty it stays 150.
            if (YES.equals(setting.appSettingQtyType)) {
                BigDecimal roundQty = wPluBean.getRoundQty() == null || ONE.compareTo(wPluBean.getRoundQty()) < 0
                        || ZERO.compareTo(wPluBean.getRoundQty()) >= 0 ? null : wPluBean.getRoundQty();
                weight = roundQty == null ? new BigDecimal(wQty) : new BigDecimal(wQty).multiply(roundQty);
            } else if (Character.valueOf('A').equals(wPluBean.getWeighingFlg())) {
                weight = new BigDecimal(wQty);
            } else {
                weight = new BigDecimal(wQty).movePointLeft(3);
            }
            if (Character.valueOf('Y').equals(wPluBean.getWeighingFlg())) {
                weighingFlg = YES;
            }
            weight = ZposArith.getRoundQty(weight);
            // The price has two implied decimals, so "001250" becomes 12.50. A missing price
            // counts as zero.
            price = wPrice != null && wPrice.length() > 0 ? ZposArith.getRoundPrice(new BigDecimal(wPrice).movePointLeft(2)) : ZERO;
            // With no price, the unit price comes from total amount divided by weight. For
            // example, "000375" is 3.75, and 3.75 / 0.150 gives 25.00 at the amount's scale,
            // rounded half up.
            if (ZERO.compareTo(price) == 0 && wTotalAmt != null && wTotalAmt.length() > 0) {
                price = ZposArith.getRoundPrice(new BigDecimal(wTotalAmt).movePointLeft(2).divide(weight, RoundingMode.HALF_UP));
            }
        } catch (Throwable ex) {
            // Non-numeric digits, or a zero weight in the division, throw here, and the code is
            // rejected before any item field is filled.
            return false;
        }
        fillItem(wPluBean);
        // The weighed quantity replaces stkQty before sellingPrice runs, so the price book is
        // queried for that quantity.
        this.stkQty = weight;
        BigDecimal retailListPrice;
        BigDecimal retailNetPrice;
        // A positive scanned price becomes the net price, and the list price comes from the
        // location price or the bean. discType "P" marks this case.
        if (price.compareTo(ZERO) > 0) {
            retailNetPrice = price;
            if (YES.equals(setting.appSettingPriceLoc)) {
                Map<String, BigDecimal> selling = ZposCampaignUtility.getLocSellingPrice(setting.locId, ZposGlobal.zposlogic.zposmas.vipID, this.pluId, stkId);
                retailListPrice = selling.get("retailNetPrice");
                this.minPrice = selling.get("retailMinPrice");
            } else {
                retailListPrice = wPluBean.getRetailListPrice() == null ? ZERO : wPluBean.getRetailListPrice();
                this.minPrice = wPluBean.getRetailMinPrice();
            }
            discType = "P";
        } else if (YES.equals(setting.appSettingPriceLoc)) {
            Map<String, BigDecimal> selling = ZposCampaignUtility.getLocSellingPrice(setting.locId, ZposGlobal.zposlogic.zposmas.vipID, this.pluId, stkId);
            // With location pricing and no scanned price, list and net are the same, so the
            // discount computed below is from equal prices.
            retailListPrice = retailNetPrice = selling.get("retailNetPrice");
            this.minPrice = selling.get("retailMinPrice");
        } else {
            SellingPriceBean sellingPrice = sellingPrice(setting);
            BigDecimal pbNet = sellingPrice.getNetPrice() == null ? ZERO : sellingPrice.getNetPrice();
            retailNetPrice = pbNet;
            retailListPrice = sellingPrice.getListPrice() == null || ZERO.compareTo(sellingPrice.getListPrice()) == 0 ? pbNet : sellingPrice.getListPrice();
            // The pb prices keep the price book's raw, unrounded values, which may be null.
            this.pbListPrice = sellingPrice.getListPrice();
            this.pbNetPrice = sellingPrice.getNetPrice();
            this.minPrice = wPluBean.getRetailMinPrice();
        }
        this.listPrice = ZposArith.getRoundPrice(retailListPrice == null ? ZERO : retailListPrice);
        this.netPrice = ZposArith.getRoundPrice(retailNetPrice == null ? ZERO : retailNetPrice);
        // In the weighing path the discount is always recomputed from the rounded prices, whatever
        // the price book said.
        this.discNum = Calculator.getDiscNum(this.listPrice, this.netPrice);
        this.discChr = discNum + "%";
        fillDiscountFlags(setting, wPluBean);
        // The whole scanned code is kept, not just the PLU part.
        this.weighingScanId = code;
        return true;
    }

    private SellingPriceBean sellingPrice(ZposSetting setting) {
        // Reads the VIP and VIP class of the running sale and the current document date, so
        // results follow the sale's customer.
        return EpPosSalespbutl.getMcSellingPrice(setting.orgId, setting.locId, ZposGlobal.zposlogic.zposmas.vipID,
                ZposCommonUtility.getDocDate(), ZposGlobal.zposlogic.zposmas.vipClassId, setting.currId, ONE, lineType,
                stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkQty, ONE, stkQty);
    }

    private void fillItem(PluBean pluBean) {
        // A non-empty new PLU id replaces the scanned item's PLU id.
        this.pluId = pluBean.getNewPluId() != null && !EMPTY.equals(pluBean.getNewPluId()) ? pluBean.getNewPluId() : text(pluBean.getPluId());
        this.name = text(pluBean.getName());
        this.model = text(pluBean.getModel());
        this.uomId = text(pluBean.getUomId());
        this.cat1Id = text(pluBean.getCat1Id());
        this.cat2Id = text(pluBean.getCat2Id());
        this.cat3Id = text(pluBean.getCat3Id());
        this.cat4Id = text(pluBean.getCat4Id());
        this.cat5Id = text(pluBean.getCat5Id());
        this.cat6Id = text(pluBean.getCat6Id());
        this.cat7Id = text(pluBean.getCat7Id());
        this.cat8Id = text(pluBean.getCat8Id());
        this.brandId = text(pluBean.getBrandId());
        // lineType becomes a one-character string, or "" when the bean has none.
        this.lineType = pluBean.getLineType() == null ? EMPTY : pluBean.getLineType().toString();
        this.stkId = text(pluBean.getStkId());
        this.stkattr1Id = text(pluBean.getStkattr1Id());
        this.stkattr1 = text(pluBean.getStkattr1());
        this.stkattr2Id = text(pluBean.getStkattr2Id());
        this.stkattr2 = text(pluBean.getStkattr2());
        this.stkattr3Id = text(pluBean.getStkattr3Id());
        this.stkattr3 = text(pluBean.getStkattr3());
        this.stkattr4Id = text(pluBean.getStkattr4Id());
        this.stkattr4 = text(pluBean.getStkattr4());
        this.stkattr5Id = text(pluBean.getStkattr5Id());
        this.stkattr5 = text(pluBean.getStkattr5());
        this.stkattr1Flg = flag(pluBean.getStkattr1Flg());
        this.stkattr2Flg = flag(pluBean.getStkattr2Flg());
        this.stkattr3Flg = flag(pluBean.getStkattr3Flg());
        this.stkattr4Flg = flag(pluBean.getStkattr4Flg());
        this.stkattr5Flg = flag(pluBean.getStkattr5Flg());
        this.raeFlg = flag(pluBean.getRaeFlg());
        this.srnContFlg = flag(pluBean.getSrnContFlg());
        this.ref1 = text(pluBean.getRef1());
        this.ref2 = text(pluBean.getRef2());
        this.ref3 = text(pluBean.getRef3());
        this.ref4 = text(pluBean.getRef4());
        this.refFlg1 = flag(pluBean.getRefFlg1());
        this.refFlg2 = flag(pluBean.getRefFlg2());
        this.refFlg3 = flag(pluBean.getRefFlg3());
        this.refFlg4 = flag(pluBean.getRefFlg4());
    }

    /**
     * The item's VIP discount, document discount and points flags, unless the organisation's item
     * settings decide them.
     */
    private void fillDiscountFlags(ZposSetting setting, PluBean pluBean) {
        // When both the PLU and the organisation discount-coefficient settings are "Y", the three
        // flags are not copied and keep their current values.
        if (!(YES.equals(setting.appSettingPluDiscCoef) && YES.equals(setting.appSettingStkmasOrgDiscCoef))) {
            this.vipDiscFlg = pluBean.getVipDiscFlg();
            this.headDiscFlg = pluBean.getHeadDiscFlg();
            this.vipPointCoef = pluBean.getVipPointCoef();
        }
    }

    /**
     * The item is sellable at the location only with a STKMAS_LOC row whose status is one of the
     * characters 1, 2, 3, 4 or 7. No row, or a null status, gives false.
     */
    private static boolean checkLocSellingStatus(ZposSetting setting, String stkId) {
        List<Object> entities = LocalPersistence.getResultList(StkmasLoc.class,
                "SELECT STATUS_FLG FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ?", new Object[]{stkId, setting.locId});
        if (entities == null || entities.isEmpty()) {
            return false;
        }
        Character status = ((StkmasLoc) entities.get(0)).getStatusFlg();
        return status != null && "12347".indexOf(status.charValue()) >= 0;
    }

    /**
     * Builds a new map on each call, keyed by the names EpPluUtility.getPosPluBean receives. The
     * values come from the fields loadPluSetting has filled.
     */
    private static Map<String, String> pluSettings(ZposSetting setting) {
        Map<String, String> mapping = new HashMap<String, String>();
        mapping.put("attrsepFormat", setting.attrsepFormat);
        mapping.put("attrValidate", setting.attrValidate);
        mapping.put("USERBRANDCONT", setting.appSettingUserbrandcontsetting);
        mapping.put("USERCAT1CONT", setting.appSettingUsercat1contsetting);
        mapping.put("USERCAT2CONT", setting.appSettingUsercat2contsetting);
        mapping.put("USERCAT3CONT", setting.appSettingUsercat3contsetting);
        mapping.put("USERCAT4CONT", setting.appSettingUsercat4contsetting);
        mapping.put("USERCAT5CONT", setting.appSettingUsercat5contsetting);
        mapping.put("USERCAT6CONT", setting.appSettingUsercat6contsetting);
        mapping.put("USERCAT7CONT", setting.appSettingUsercat7contsetting);
        mapping.put("USERCAT8CONT", setting.appSettingUsercat8contsetting);
        mapping.put("USERLOCCONT", setting.appSettingLoccat8contsetting);
        mapping.put("SALEA", setting.appSettingSaleaSetting);
        mapping.put("SALEI", setting.appSettingSaleiSetting);
        mapping.put("SALEP", setting.appSettingSalepSetting);
        mapping.put("SALER", setting.appSettingSalerSetting);
        mapping.put("SALEN", setting.appSettingSalenSetting);
        mapping.put("SALES", setting.appSettingSalesSetting);
        return mapping;
    }

    /**
     * Reads, once, the item access and sale-status settings that the item lookup needs ("N" where
     * none is set).
     */
    private static void loadPluSetting(ZposSetting s) {
        if (s.appSettingUserbrandcontsetting == null) {
            s.appSettingUserbrandcontsetting = appSetting(s, "STKBRAND", "USERBRANDCONT");
        }
        if (s.appSettingUsercat1contsetting == null) {
            s.appSettingUsercat1contsetting = appSetting(s, "STKCAT1", "USERCAT1CONT");
        }
        if (s.appSettingUsercat2contsetting == null) {
            s.appSettingUsercat2contsetting = appSetting(s, "STKCAT2", "USERCAT2CONT");
        }
        if (s.appSettingUsercat3contsetting == null) {
            s.appSettingUsercat3contsetting = appSetting(s, "STKCAT3", "USERCAT3CONT");
        }
        if (s.appSettingUsercat4contsetting == null) {
            s.appSettingUsercat4contsetting = appSetting(s, "STKCAT4", "USERCAT4CONT");
        }
        if (s.appSettingUsercat5contsetting == null) {
            s.appSettingUsercat5contsetting = appSetting(s, "STKCAT5", "USERCAT5CONT");
        }
        if (s.appSettingUsercat6contsetting == null) {
            s.appSettingUsercat6contsetting = appSetting(s, "STKCAT6", "USERCAT6CONT");
        }
        if (s.appSettingUsercat7contsetting == null) {
            s.appSettingUsercat7contsetting = appSetting(s, "STKCAT7", "USERCAT7CONT");
        }
        if (s.appSettingUsercat8contsetting == null) {
            s.appSettingUsercat8contsetting = appSetting(s, "STKCAT8", "USERCAT8CONT");
        }
        if (s.appSettingLoccat8contsetting == null) {
            s.appSettingLoccat8contsetting = appSetting(s, "STKCAT8", "USERLOCCONT");
        }
        if (s.appSettingSaleaSetting == null) {
            s.appSettingSaleaSetting = appSetting(s, "STKMAS", "SALEA");
        }
        if (s.appSettingSaleiSetting == null) {
            s.appSettingSaleiSetting = appSetting(s, "STKMAS", "SALEI");
        }
        if (s.appSettingSalepSetting == null) {
            s.appSettingSalepSetting = appSetting(s, "STKMAS", "SALEP");
        }
        if (s.appSettingSalerSetting == null) {
            s.appSettingSalerSetting = appSetting(s, "STKMAS", "SALER");
        }
        if (s.appSettingSalenSetting == null) {
            s.appSettingSalenSetting = appSetting(s, "STKMAS", "SALEN");
        }
        if (s.appSettingSalesSetting == null) {
            s.appSettingSalesSetting = appSetting(s, "STKMAS", "SALES");
        }
    }

    private static String appSetting(ZposSetting setting, String appCode, String setId) {
        String value = BusinessUtility.getAppSetting(appCode, setting.locId, setting.orgId, setId);
        // A missing or empty setting becomes "N", which keeps the loaded fields non-null so they
        // are not read again.
        return value == null || value.isEmpty() ? NO : value;
    }

    /**
     * Turns null text into "", so copied item fields are never null.
     */
    private static String text(String value) {
        return value == null ? EMPTY : value;
    }

    /**
     * A null flag becomes "N"; any other value is stored as its toString text.
     */
    private static String flag(Object value) {
        return value == null ? NO : value.toString();
    }
}
