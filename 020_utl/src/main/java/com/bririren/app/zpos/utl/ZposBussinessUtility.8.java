package com.bririren.app.zpos.utl;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosTmpItem;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposBussinessUtility{

    /**
     * Adds a picked item as a new document line priced from current settings. Returns false for a
     * null item, when the document may not be edited, or when the stock id is not in the stock
     * master; true once the line is added and totals are recalculated.
     */
    public static boolean addQuickPickItem(PosTmpItem posTmpItem){
        if(posTmpItem == null){
            return false;
        }
        // Any non-empty message means editing is not allowed.
        String retMsg = ZposCommonUtility.allowEditPosDocument();
        if(retMsg != null && retMsg.length() != 0){
            return false;
        }
        // One timestamp is shared by the line create and update times and, for a first line, the
        // document.
        Date createDate = new Date();
        List<Object> entities = LocalPersistence.getResultList(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", new Object[]{posTmpItem.getStkId()});
        if(entities != null && !entities.isEmpty()){
            Stkmas stkmas = (Stkmas) entities.get(0);
            // The line total is net price times quantity, rounded half up to two places; a null
            // price or quantity counts as zero, so 2.125 x 2 gives 4.25 and a null quantity gives
            // 0.00.
            BigDecimal total = (posTmpItem.getNetPrice() == null ? ZERO : posTmpItem.getNetPrice()).multiply((posTmpItem.getQty() == null ? ZERO : posTmpItem.getQty())).setScale(2, RoundingMode.HALF_UP);
            // A new line is opened here and all fields below fill that current line, so this call
            // must come before any field is set.
            ZposGlobal.zposlogic.addPosline();
            ZposGlobal.zposlogic.zposline.structZposline.stkQty = posTmpItem.getQty();
            ZposGlobal.zposlogic.zposline.structZposline.lineType = stkmas.getLineType() + EMPTY;
            ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = total;
            ZposGlobal.zposlogic.zposline.structZposline.lineTotal = total;
            // An empty or null name on the picked item falls back to the stock master name.
            ZposGlobal.zposlogic.zposline.structZposline.name = posTmpItem.getName() == null || posTmpItem.getName().length() == 0? stkmas.getName() : posTmpItem.getName() ;
            ZposGlobal.zposlogic.zposline.structZposline.model = stkmas.getModel();
            // Without a PLU id the stock id stands in, so later price lookups by PLU still have a
            // key.
            ZposGlobal.zposlogic.zposline.structZposline.pluId = posTmpItem.getPluId() == null? posTmpItem.getStkId():posTmpItem.getPluId();
            ZposGlobal.zposlogic.zposline.structZposline.stkId = posTmpItem.getStkId();
            ZposGlobal.zposlogic.zposline.structZposline.uomId = stkmas.getUomId();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr1Id = posTmpItem.getStkattr1Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr1 = posTmpItem.getStkattr1();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr2Id = posTmpItem.getStkattr2Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr2 = posTmpItem.getStkattr2();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr3Id = posTmpItem.getStkattr3Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr3 = posTmpItem.getStkattr3();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr4Id = posTmpItem.getStkattr4Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr4 = posTmpItem.getStkattr4();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr5Id = posTmpItem.getStkattr5Id();
            ZposGlobal.zposlogic.zposline.structZposline.stkattr5 = posTmpItem.getStkattr5();
            ZposGlobal.zposlogic.zposline.structZposline.ref1 = stkmas.getRef1() == null? "": stkmas.getRef1();
            ZposGlobal.zposlogic.zposline.structZposline.ref2 = stkmas.getRef2() == null? "": stkmas.getRef2();
            ZposGlobal.zposlogic.zposline.structZposline.ref3 = stkmas.getRef3() == null? "": stkmas.getRef3();
            ZposGlobal.zposlogic.zposline.structZposline.ref4 = stkmas.getRef4() == null? "": stkmas.getRef4();
            ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = stkmas.getVipPointCoef() == null? BigDecimal.ZERO: stkmas.getVipPointCoef();
            ZposGlobal.zposlogic.zposline.structZposline.brandId = stkmas.getBrandId() == null? "": stkmas.getBrandId();
            ZposGlobal.zposlogic.zposline.structZposline.cat1Id = stkmas.getCat1Id() == null? "": stkmas.getCat1Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat2Id = stkmas.getCat2Id() == null? "": stkmas.getCat2Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat3Id = stkmas.getCat3Id() == null? "": stkmas.getCat3Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat4Id = stkmas.getCat4Id() == null? "": stkmas.getCat4Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat5Id = stkmas.getCat5Id() == null? "": stkmas.getCat5Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat6Id = stkmas.getCat6Id() == null? "": stkmas.getCat6Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat7Id = stkmas.getCat7Id() == null? "": stkmas.getCat7Id();
            ZposGlobal.zposlogic.zposline.structZposline.cat8Id = stkmas.getCat8Id() == null? "": stkmas.getCat8Id();
            ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = stkmas.getVipDiscFlg() + EMPTY;
            ZposGlobal.zposlogic.zposline.structZposline.headFlg = stkmas.getHeadDiscFlg() + EMPTY;
            // With location pricing on, the location price map supplies list, net and campaign
            // prices; the campaign discount fields are then copied onto the line discount.
            if(YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingPriceLoc)){
                Map<String, BigDecimal> sellingMapping = ZposCampaignUtility.getLocSellingPrice(ZposGlobal.zposlogic.zposSetting.locId, ZposGlobal.zposlogic.zposmas.vipID, ZposGlobal.zposlogic.zposline.structZposline.pluId, ZposGlobal.zposlogic.zposline.structZposline.stkId);
                // The map is read by these two keys; a missing key leaves the price null.
                BigDecimal sellingPrice = (BigDecimal) sellingMapping.get("retailNetPrice");
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = sellingPrice;
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = sellingPrice;
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = (BigDecimal) sellingMapping.get("retailMinPrice");
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                ZposGlobal.zposlogic.zposline.structZposline.pbMcId = EMPTY;
                ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = sellingPrice;
                ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = sellingPrice;
                ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr;
                ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum;
            }else{
                SellingPriceBean sellingPriceBean;
                // With PLU pricing on, the lookup also passes the five stock attributes, so price
                // can vary by attribute; otherwise only the stock id is used.
                if(YES.equals(ZposGlobal.zposlogic.zposSetting.appSettingPluprice)){
                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, "A", false, EMPTY, ZposGlobal.zposlogic.zposmas.vipID, ZposCommonUtility.getDocDate(), ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.currId, ZposGlobal.zposlogic.zposSetting.currRate, ZposGlobal.zposlogic.zposline.structZposline.lineType, ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ONE, ONE, ONE);
                }else{
                    sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(ZposGlobal.zposlogic.zposSetting.orgId, ZposGlobal.zposlogic.zposSetting.locId, false, ZposGlobal.zposlogic.zposmas.vipID, ZposCommonUtility.getDocDate(), ZposGlobal.zposlogic.zposmas.vipClassId, ZposGlobal.zposlogic.zposSetting.currId, ZposGlobal.zposlogic.zposSetting.currRate, ZposGlobal.zposlogic.zposline.structZposline.lineType, ZposGlobal.zposlogic.zposline.structZposline.stkId, ONE, ONE, ONE);
                }
                // A missing net price counts as zero so the rounding and discount steps below
                // never see null.
                BigDecimal netPrice = sellingPriceBean.getNetPrice() == null? BigDecimal.ZERO: sellingPriceBean.getNetPrice();
                // A missing or zero list price falls back to the net price, so a line never shows
                // a list price of zero while carrying a positive net price.
                BigDecimal listPrice = sellingPriceBean.getListPrice() != null && BigDecimal.ZERO.compareTo(sellingPriceBean.getListPrice()) != 0 ? sellingPriceBean.getListPrice() : netPrice;
                ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZposArith.getRoundPrice(listPrice);
                ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposArith.getRoundPrice(netPrice);
                ZposGlobal.zposlogic.zposline.structZposline.minPrice = ZposArith.getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                // A discount is taken as given only when its number equals the net discount parsed
                // from its text; otherwise both are rebuilt from list and net price so the pair
                // always agrees.
                if(sellingPriceBean.getDiscNum().compareTo(Calculator.getNetDiscount(sellingPriceBean.getDiscChr())) == 0){
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = sellingPriceBean.getDiscNum();
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = sellingPriceBean.getDiscChr();
                }else{
                    // The discount number is derived from the rounded list and net prices already
                    // set on the line, so the rounding above must run first.
                    ZposGlobal.zposlogic.zposline.structZposline.discNum = Calculator.getDiscNum(ZposGlobal.zposlogic.zposline.structZposline.listPrice, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
                    // The text form is the number with a percent sign, so a derived 20 becomes
                    // "20%".
                    ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposline.structZposline.discNum + "%";
                }
                // The raw campaign values are kept unrounded beside the rounded line prices.
                ZposGlobal.zposlogic.zposline.structZposline.pbMcId = sellingPriceBean.getCampaignId();
                ZposGlobal.zposlogic.zposline.structZposline.pbListPrice = sellingPriceBean.getListPrice();
                ZposGlobal.zposlogic.zposline.structZposline.pbNetPrice = sellingPriceBean.getNetPrice();
                ZposGlobal.zposlogic.zposline.structZposline.pbDiscChr = sellingPriceBean.getDiscChr();
                ZposGlobal.zposlogic.zposline.structZposline.pbDiscNum = sellingPriceBean.getDiscNum();
            }
            ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
            ZposGlobal.zposlogic.zposline.structZposline.discType = "P";
            // The PLU helper is reset and pointed at this stock id before tax lookup, so tax comes
            // from this item and not from an earlier one.
            ZposGlobal.zposlogic.zposPlu.initZposPlu();
            ZposGlobal.zposlogic.zposPlu.pluId = stkmas.getStkId();
            ZposGlobal.zposlogic.zposPlu.stkId = stkmas.getStkId();
            ZposGlobal.zposlogic.zposPlu.getTaxInfo();
            ZposGlobal.zposlogic.zposline.structZposline.taxId = ZposGlobal.zposlogic.zposPlu.taxId;
            ZposGlobal.zposlogic.zposline.structZposline.taxRate = ZposGlobal.zposlogic.zposPlu.taxRate;
            ZposGlobal.zposlogic.zposline.structZposline.createDate = createDate;
            ZposGlobal.zposlogic.zposline.structZposline.lastupdate = createDate;
            // Only after this call is the line part of the document list, so the size check below
            // sees it.
            ZposGlobal.zposlogic.addZposlineToList();
            // The document creation time is set only by its first line, so later lines leave it
            // unchanged.
            if(ZposGlobal.zposlogic.zposlineList.size() == 1){
                ZposGlobal.zposlogic.zposmas.createDate = createDate;
            }
            // Lines are merged only after the new line is in the list, and totals are recalculated
            // last so they reflect any merge.
            if(YES.equals(ZposGlobal.zposlogic.zposSetting.cmbpluFlg)){
                ZposCommonUtility.combineZposline();
            }
            ZposDocumentUtility.calDocumentMasTotal();
            return true;
        }
        return false;
    }

    public static void setStatusListener(StatusListener statusListener){
        _statusListener = statusListener;
    }

    /**
     * The status is stored on the document before the listener is told, so a listener reading the
     * document sees the new value.
     */
    public static void setStatus(String status){
        ZposGlobal.zposlogic.zposmas.payStatus = status;
        if(_statusListener != null){
            _statusListener.statusChanged(status);
        }
    }


    /**
     * Sets the status flag and update time of one POS document by record key. Up to five tries,
     * 100 ms apart; a final failure is only logged, and any exception is logged and swallowed.
     */
    private void updatePaidStatus(BigDecimal paidRecKey, Character statusFlg){
        try{
            int count=0;
            boolean success = false;
            // retry the update up to five times
            while(count < 5){
                success = EpbApplicationUtility.execute("UPDATE POSMAS SET STATUS_FLG = ?, LASTUPDATE = CURRENT_TIMESTAMP WHERE REC_KEY = ?",Arrays.asList(new Object[]{statusFlg,paidRecKey}));
                if(success){
                    LOG.debug("update paid status successful");
                    break;
                }
                count ++;
                Thread.sleep(100);
            }
            if(!success){
                LOG.debug("Failed to update paid status");
            }
        }catch(Throwable ex){
            LOG.error(ex);
        }
    }

    /**
     * Uploads one full document, trying up to five times 100 ms apart. Returns an empty string on
     * success and the exception message if one is thrown.
     */
    private String uploadFullPosNormalDocument(String paidDocId, BigDecimal paidRecKey){
        try{
            LOG.debug("uploading full pos normal document(" + paidDocId +"," + paidRecKey +")......");
            boolean success = false;
            int count = 0;
            // retry the upload up to five times
            while(count < 5){
                success = PosUploadDataToServer.uploadFullPosNormalDocument(paidDocId,paidRecKey);
                if(success){
                    LOG.debug("upload successful");
                    return EMPTY;
                }
                count ++;
                Thread.sleep(100);
            }
        }catch(Throwable ex){
            LOG.error(ex);
            return ex.getMessage();
        }
        return EMPTY;
    }

    /**
     * Closes a statement, result set or connection; other objects are ignored, and a close error
     * is logged, not thrown.
     */
    private void release(Object resource){
        try {
            if(resource instanceof Statement){
                ((Statement) resource).close();
            }else if(resource instanceof ResultSet){
                ((ResultSet) resource).close();
            }else if(resource instanceof Connection){
                ((Connection) resource).close();
            }
        } catch (Throwable t) {
            LOG.error(t);
        }
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("zpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(ZposBussinessUtility.class);
    private static final String USER_PREFIXE = "\n";
    private static final String EMPTY = "";
    private static final String YES = "Y";
    private static final String OK = "OK";
    private static final Character CHARACTER_YES = 'Y';
    private static final Character CHARACTER_NO = 'N';
    private static final String ZPOS = "ZPOS";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal MINUS_ONE = new BigDecimal(-1);
    /**
     * Static, so one listener serves the whole application and setting it again replaces the last
     * one.
     */
    private static StatusListener _statusListener;
}
