package com.bririren.app.zpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.PosTmpMas;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * POS business utility. These members add a PLU item to the current sale,
 * manage campaign vouchers, and load quick-pick templates and their items
 * from local storage.
 */
public class ZposBussinessUtility {
    
    private static final Character CHARACTER_YES = 'Y';
    private static final Character CHARACTER_NO = 'N';
    
    /**
     * Builds a sale line from the current PLU, appends it, then recalculates campaign and document
     * totals. Synchronized on the class because it mutates the shared sale state. The flag is not
     * read here. Returns false only when a stock id is present but the PLU id is empty; in that
     * case nothing is appended or recalculated.
     */
    public static synchronized boolean addPlu(final boolean isGinput){
        
        // Without a stock id no line is added; campaign and totals are still recalculated
        if(ZposGlobal.zposlogic.zposPlu.stkId != null && !"".equals(ZposGlobal.zposlogic.zposPlu.stkId)){
            // A null PLU id passes this check, so only an empty string is rejected.
            if("".equals(ZposGlobal.zposlogic.zposPlu.pluId)){
                return false;
            }
            // One timestamp serves as the line's create and last-update date and, for the first
            // line, the sale's create date, so all three match exactly.
            final Date createDate = new Date();
            
            // This must run before the field copies below, which write into the line this call
            // prepares.
            ZposGlobal.zposlogic.addPosline();

            //Common Part
            ZposGlobal.zposlogic.zposline.structZposline.pluId = ZposGlobal.zposlogic.zposPlu.pluId;
            ZposGlobal.zposlogic.zposline.structZposline.stkId = ZposGlobal.zposlogic.zposPlu.stkId;
            ZposGlobal.zposlogic.zposline.structZposline.name = ZposGlobal.zposlogic.zposPlu.name;
            ZposGlobal.zposlogic.zposline.structZposline.model = ZposGlobal.zposlogic.zposPlu.model;
            ZposGlobal.zposlogic.zposline.structZposline.lineType = ZposGlobal.zposlogic.zposPlu.lineType;
            ZposGlobal.zposlogic.zposline.structZposline.brandId = ZposGlobal.zposlogic.zposPlu.brandId;
            ZposGlobal.zposlogic.zposline.structZposline.cat1Id = ZposGlobal.zposlogic.zposPlu.cat1Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat2Id = ZposGlobal.zposlogic.zposPlu.cat2Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat3Id = ZposGlobal.zposlogic.zposPlu.cat3Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat4Id = ZposGlobal.zposlogic.zposPlu.cat4Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat5Id = ZposGlobal.zposlogic.zposPlu.cat5Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat6Id = ZposGlobal.zposlogic.zposPlu.cat6Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat7Id = ZposGlobal.zposlogic.zposPlu.cat7Id;
            ZposGlobal.zposlogic.zposline.structZposline.cat8Id = ZposGlobal.zposlogic.zposPlu.cat8Id;
            ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposPlu.listPrice;
            ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposPlu.discChr;
            ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposPlu.discNum;
            ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposPlu.netPrice;
            ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = ZposGlobal.zposlogic.zposPlu.stkattr1;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = ZposGlobal.zposlogic.zposPlu.stkattr1Id;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = ZposGlobal.zposlogic.zposPlu.stkattr2;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = ZposGlobal.zposlogic.zposPlu.stkattr2Id;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = ZposGlobal.zposlogic.zposPlu.stkattr3;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = ZposGlobal.zposlogic.zposPlu.stkattr3Id;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = ZposGlobal.zposlogic.zposPlu.stkattr4;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = ZposGlobal.zposlogic.zposPlu.stkattr4Id;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = ZposGlobal.zposlogic.zposPlu.stkattr5;
            ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = ZposGlobal.zposlogic.zposPlu.stkattr5Id; 
            //CheckOut Cam
            if("C".equals(ZposGlobal.zposlogic.zposPlu.lineType) &&
                    "Y".equals(ZposGlobal.zposlogic.zposPlu.refFlg3)){
                // A checkout-campaign item ("C" with refFlg3 "Y") is recorded as line type "X" at
                // zero price with the default discount from settings. This overrides the price
                // fields copied above.
                ZposGlobal.zposlogic.zposline.structZposline.lineType = "X";
                ZposGlobal.zposlogic.zposline.structZposline.refFlg3 = "Y";
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = BigDecimal.ZERO;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = BigDecimal.ZERO;
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = BigDecimal.ZERO;
            }else{
                // Repeats the plain copy made above, so a normal item keeps the PLU's own type and
                // prices.
                ZposGlobal.zposlogic.zposline.structZposline.lineType = ZposGlobal.zposlogic.zposPlu.lineType;
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposPlu.listPrice;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposPlu.discChr;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposPlu.discNum;
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposPlu.netPrice;
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposGlobal.zposlogic.zposPlu.minPrice;
            }
            
            ZposGlobal.zposlogic.zposline.structZposline.name = ZposGlobal.zposlogic.zposPlu.name;
            ZposGlobal.zposlogic.zposline.structZposline.pluId = ZposGlobal.zposlogic.zposPlu.pluId;
            ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposPlu.stkQty;
            ZposGlobal.zposlogic.zposline.structZposline.stkId = ZposGlobal.zposlogic.zposPlu.stkId;
            ZposGlobal.zposlogic.zposline.structZposline.uomId = ZposGlobal.zposlogic.zposPlu.uomId;
            ZposGlobal.zposlogic.zposline.structZposline.ref1 = ZposGlobal.zposlogic.zposPlu.ref1;
            ZposGlobal.zposlogic.zposline.structZposline.ref2 = ZposGlobal.zposlogic.zposPlu.ref2;
            ZposGlobal.zposlogic.zposline.structZposline.ref3 = ZposGlobal.zposlogic.zposPlu.ref3;
            ZposGlobal.zposlogic.zposline.structZposline.ref4 = ZposGlobal.zposlogic.zposPlu.ref4;
            ZposGlobal.zposlogic.zposline.structZposline.taxId = ZposGlobal.zposlogic.zposPlu.taxId ;
            ZposGlobal.zposlogic.zposline.structZposline.taxRate = ZposGlobal.zposlogic.zposPlu.taxRate ;
            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = ZposGlobal.zposlogic.zposPlu.vipPointCoef;
            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = ZposGlobal.zposlogic.zposPlu.vipDiscFlg;
            // Line flags come from the PLU's discount and price-book fields under different names:
            // headFlg from headDiscFlg, ptsFlg from pbPtsFlg.
            ZposGlobal.zposlogic.zposline.structZposline.headFlg = ZposGlobal.zposlogic.zposPlu.headDiscFlg; 
            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ZposGlobal.zposlogic.zposPlu.pbPtsFlg; 
            ZposGlobal.zposlogic.zposline.structZposline.pbMcId = ZposGlobal.zposlogic.zposPlu.pbMcId;
            // mcId and pbMcId both take the PLU's pbMcId.
            ZposGlobal.zposlogic.zposline.structZposline.mcId = ZposGlobal.zposlogic.zposPlu.pbMcId;
            ZposGlobal.zposlogic.zposline.structZposline.pbCode = ZposGlobal.zposlogic.zposPlu.pbCode;
            ZposGlobal.zposlogic.zposline.structZposline.pbHeadFlg = ZposGlobal.zposlogic.zposPlu.pbHeadFlg;
            ZposGlobal.zposlogic.zposline.structZposline.pbVipDiscFlg = ZposGlobal.zposlogic.zposPlu.pbVipDiscFlg;
            ZposGlobal.zposlogic.zposline.structZposline.pbPtsFlg = ZposGlobal.zposlogic.zposPlu.pbPtsFlg;
            ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = ZposGlobal.zposlogic.zposPlu.pbListPrice;
            ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr = ZposGlobal.zposlogic.zposPlu.pbDiscChr;
            ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum = ZposGlobal.zposlogic.zposPlu.pbDiscNum;
            ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = ZposGlobal.zposlogic.zposPlu.pbNetPrice;
            ZposGlobal.zposlogic.zposline.structZposline.discType = ZposGlobal.zposlogic.zposPlu.discType;
            ZposGlobal.zposlogic.zposline.structZposline.passCode = ZposGlobal.zposlogic.zposPlu.passCode;
            ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts = ZposGlobal.zposlogic.zposPlu.enjoyStockPts;
            ZposGlobal.zposlogic.zposline.structZposline.weighingFlg = ZposGlobal.zposlogic.zposPlu.weighingFlg;
            // The remark field holds the weighing scan id.
            ZposGlobal.zposlogic.zposline.structZposline.remark = ZposGlobal.zposlogic.zposPlu.weighingScanId;
            ZposGlobal.zposlogic.zposline.structZposline.refFlg4 = ZposGlobal.zposlogic.zposPlu.refFlg4;
            // ref4 was copied from the PLU above and is cleared here, so a line never keeps the
            // PLU's ref4.
            ZposGlobal.zposlogic.zposline.structZposline.ref4 = "";

            // Transaction types "G" and "J" mark the line as not cash-and-carry; every other type,
            // including null, marks it as cash-and-carry.
            if("G".equals(ZposGlobal.zposlogic.zposmas.transType) || 
                    "J".equals(ZposGlobal.zposlogic.zposmas.transType)){
                ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = CHARACTER_NO;
            }else{
                ZposGlobal.zposlogic.zposline.structZposline.cashCarryFlg = CHARACTER_YES;
            }
            ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;

            // This tests the PLU's line type, not the line's. A checkout-campaign item that became
            // "X" above does not enter here.
            if("X".equals(ZposGlobal.zposlogic.zposPlu.lineType)){
                // An "X" item with a pass code is fixed at quantity one with negated prices. For
                // example, a list price of 50 becomes -50, so the line reduces the sale total.
                if(ZposGlobal.zposlogic.zposPlu.passCode != null && ZposGlobal.zposlogic.zposPlu.passCode.length() != 0){
                    ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposConstants.ONE;
                    ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.multiply(ZposConstants.MINUS_ONE);
                    ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.multiply(ZposConstants.MINUS_ONE);
                }
            }
            
            ZposGlobal.zposlogic.zposline.structZposline.createDate = createDate;
            ZposGlobal.zposlogic.zposline.structZposline.lastupdate = createDate;
            // Line totals are computed only after all price, quantity and discount fields are
            // final; the after-discount total depends on the plain total computed first.
            ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
            ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
            ZposGlobal.zposlogic.addZposlineToList();
            // The sale's create date is set when the list reaches one line, which is normally the
            // first add to an empty sale.
            if(ZposGlobal.zposlogic.zposlineList.size() == 1){
                //First Record
                ZposGlobal.zposlogic.zposmas.createDate = createDate;
            }
        }
        //Call Campaign
        if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingCalcampay)){
            // With this setting on, the campaign is not run now. The sale is marked "A" so the
            // campaign is applied later. Otherwise the campaign is run immediately.
            ZposGlobal.zposlogic.zposmas.calCamStatus = "A";
        }else{
            ZposCampaignUtility.callCampaign(false);
        }
        //calculate Doc total (after discount)
        ZposDocumentUtility.calDocumentMasTotal();
        // Also reached when there is no stock id, so true does not always mean a line was added.
        return true;
    }    
    
    public static void updateVouchers(){
        ZposCampaignUtility.doUpdateVouchers();
    }
    
    public static void useVoucher(final String useSvId){
        ZposCampaignUtility.doUseVoucher(useSvId);
    }
    
    public static void removeVoucher(final String useSvId){
        ZposCampaignUtility.doRemoveVoucher(useSvId);
    }
    
    public static void resetVouchers(){
        ZposCampaignUtility.doResetVouchers();
    }
    
    /**
     * Counts template items the same way getQuickPickMas selects templates (organisation,
     * location, non-empty name), keeping only items effective now. Returns 0 when the query yields
     * null.
     */
    public static int getQuickPickItemCount(){
        // A template matches in three cases. It can have a blank organisation or this one. It can
        // be set to this location. Or it can have a blank location and either no POS_TMP_LOC rows
        // or a row for this location. The location id is bound twice for the two placeholders.
        final List<Object> items = LocalPersistence.getResultList(PosTmpItem.class,
                "SELECT REC_KEY FROM POS_TMP_ITEM WHERE " +
                "TMP_ID IN (SELECT TMP_ID FROM POS_TMP_MAS WHERE " +
                "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND " +
                "(LOC_ID = ? OR ((LOC_ID IS NULL OR LOC_ID = '') AND " +
                "(NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE " +
                "TMP_ID = POS_TMP_MAS.TMP_ID) OR EXISTS " +
                "(SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND " +
                "LOC_ID = ?)))) AND NAME IS NOT NULL AND LENGTH(NAME) > 0) AND " +
                "(EFFECTIVE_DATE IS NULL OR EFFECTIVE_DATE <= ?)",
                new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, 
                ZposGlobal.zposlogic.zposSetting.locId, 
                ZposGlobal.zposlogic.zposSetting.locId,
                new Date()});
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }
    
    /**
     * Returns the templates visible at this organisation and location, ordered by sort number then
     * record key. Never returns null; an empty list means there are none. Template effective dates
     * are not checked here, only item dates are.
     */
    public static List<PosTmpMas> getQuickPickMas(){
        final List<PosTmpMas> result = new ArrayList<>();
        final List<Object> items = LocalPersistence.getResultList(PosTmpMas.class,
                "SELECT * FROM POS_TMP_MAS WHERE " +
                "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?) AND " +
                "(LOC_ID = ? OR ((LOC_ID IS NULL OR LOC_ID = '') AND " +
                "(NOT EXISTS (SELECT 1 FROM POS_TMP_LOC WHERE " +
                "TMP_ID = POS_TMP_MAS.TMP_ID) OR EXISTS " +
                "(SELECT 1 FROM POS_TMP_LOC WHERE TMP_ID = POS_TMP_MAS.TMP_ID AND " +
                "LOC_ID = ?)))) AND NAME IS NOT NULL AND LENGTH(NAME) > 0 " +
                "ORDER BY SORT_NUM, REC_KEY ASC",
                new Object[]{ZposGlobal.zposlogic.zposSetting.orgId, 
                ZposGlobal.zposlogic.zposSetting.locId, 
                ZposGlobal.zposlogic.zposSetting.locId});
        if(items != null && !items.isEmpty()){
            for(final Object o : items){
                // The query is issued for PosTmpMas, so each row is cast to that type.
                result.add((PosTmpMas)o);
            }
        }
        return result;
    }
    
    /**
     * Returns the items of one template that are effective now, in sort-number then record-key
     * order. Never returns null. Only the listed columns are selected, so other entity fields are
     * not loaded from this query.
     */
    public static List<PosTmpItem> getQuickPickItems(final String tmpId){
        final List<PosTmpItem> result = new ArrayList<>();
        final List<Object> items = LocalPersistence.getResultList(PosTmpItem.class,
                "SELECT A.STK_ID, A.NAME, A.QTY, A.NET_PRICE, A.LINE_TYPE, " +
                "A.STKATTR1_ID, A.STKATTR1, A.STKATTR2_ID, A.STKATTR2, " +
                "A.STKATTR3_ID, A.STKATTR3, A.STKATTR4_ID, A.STKATTR4, " +
                "A.STKATTR5_ID, A.STKATTR5, A.PLU_ID, A.MODEL " +
                "FROM POS_TMP_ITEM A WHERE A.TMP_ID = ? AND " +
                "(A.EFFECTIVE_DATE IS NULL OR A.EFFECTIVE_DATE <= ?) " +
                "ORDER BY A.SORT_NUM, A.REC_KEY",
                new Object[]{tmpId, new Date()});
        if(items != null && !items.isEmpty()){
            for(final Object o : items){
                result.add((PosTmpItem)o);
            }
        }
        return result;
    }
}
