/*
 * Loads the selling prices that apply to one stock item for the current customer and currency and
 * passes them to the coupled block. doHeavyJob reads the customer and currency from the CustomView
 * context and the item details from the criteria items. It looks up the line type when none is
 * given, then queries the sales price service (privilege SALEPRICE) and the POS price service
 * (privilege RETAILPRICE). Results that have a price book code or a non-zero net price are copied
 * into ExtendedSellingPriceBean rows tagged 'A' for sales or 'B' for POS, and the combined list
 * goes to fireBufferLoaded.
 */
package com.solrolin.app.sastx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SellingPriceBeanBufferingThread extends BufferingThread {
    
    public SellingPriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }
    
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(SellingPriceBeanBufferingThread.class);
    
    private static final String PROPERTY_LINE_TYPE = "lineType";
    
    private static final String PROPERTY_STK_ID = "stkId";
    
    private static final String PROPERTY_UOM_ID = "uomId";
    
    private static final String PROPERTY_STKATTR1 = "stkattr1";
    
    private static final String PROPERTY_STKATTR2 = "stkattr2";
    
    private static final String PROPERTY_STKATTR3 = "stkattr3";
    
    private static final String PROPERTY_STKATTR4 = "stkattr4";
    
    private static final String PROPERTY_STKATTR5 = "stkattr5";
    
    
    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            // Either value may be null. A null or empty currId later falls back to the
            // organisation's home currency with a rate of one.
            String custId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "custId", CustomView.CONTEXT_NAME, false);
            String currId = (String) ValueContextUtility.findValueIn(super.getValueContexts(), "currId", CustomView.CONTEXT_NAME, false);
            // empId stays null and is passed as null to the sales price lookup.
            String empId = null;
            
            Character lineType = null;
            String stkId = null;
            String uomId = null;
            String stkAttr1 = null;
            String stkAttr2 = null;
            String stkAttr3 = null;
            String stkAttr4 = null;
            String stkAttr5 = null;
            
            // The field names are matched exactly, and a repeated name keeps its last value. A
            // non-matching value type fails the cast and ends in the catch block.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_LINE_TYPE.equals(criteriaItem.getFieldName())) {
                    lineType = (Character) criteriaItem.getValue();
                } else if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_UOM_ID.equals(criteriaItem.getFieldName())) {
                    uomId = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                    stkAttr1 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                    stkAttr2 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                    stkAttr3 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                    stkAttr4 = (String) criteriaItem.getValue();
                } else if (PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                    stkAttr5 = (String) criteriaItem.getValue();
                }
            }
            
            // Without an application home or a stock id, the method returns before
            // fireBufferLoaded, so the block gets no buffer from this run.
            if (applicationHome == null || stkId == null || stkId.length() == 0) {
                return;
            }
            
            if (lineType == null) {
                // Only LINE_TYPE is selected. A stock id with no STKMAS row defaults to line type
                // 'S', and otherwise the first row's line type is used.
                List<Object> stkmases = LocalPersistence.getResultList(Stkmas.class, "SELECT LINE_TYPE FROM STKMAS WHERE STK_ID = ?", new Object[]{stkId});
                if (stkmases.isEmpty()) {
                    lineType = 'S';
                } else {
                    lineType = ((Stkmas) stkmases.get(0)).getLineType();
                }
            }
            
            String orgId = applicationHome.getOrgId();
            // This rate is for today and is used only by the sales lookup. The POS lookup fetches
            // its own rate with new Date().
            BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, BusinessUtility.today(), new Character('S'));
            
            List<ExtendedSellingPriceBean> sellingPriceBeanList = new ArrayList<ExtendedSellingPriceBean>();
            
            //Sales
            if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "SALEPRICE")) {
                // Currency handling example: currId "USD" passes "USD" with currRate, while currId
                // "" passes the home currency with BigDecimal.ONE. lineType + "" turns the
                // Character into a one-letter String, and the three trailing quantity-style
                // arguments are all one.
                List<SellingPriceBean> sps = EpSalespbutl.getSellingPrices(orgId, applicationHome.getLocId(), empId, custId,
                    BusinessUtility.today(), null,
                    currId != null && currId.length() != 0 ? currId : EpbCommonQueryUtility.getHomeCurrId(orgId),
                    currId != null && currId.length() != 0 ? currRate : BigDecimal.ONE, lineType + "",
                    stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5,
                    BigDecimal.ONE, uomId, BigDecimal.ONE, BigDecimal.ONE);
                
                for (SellingPriceBean sellingPriceBean:sps) {
                    // A price is kept when it has a non-empty price book code or a non-null net
                    // price not equal to zero. For example, no code and a net price of 0.00 is
                    // dropped, because compareTo ignores scale.
                    if ((sellingPriceBean.getPbCode() != null && sellingPriceBean.getPbCode().length() != 0) || (sellingPriceBean.getNetPrice()!=null && BigDecimal.ZERO.compareTo(sellingPriceBean.getNetPrice())!=0)) {
                        ExtendedSellingPriceBean espb = new ExtendedSellingPriceBean();
                        espb.setCampaignId(sellingPriceBean.getCampaignId());
                        espb.setPbCode(sellingPriceBean.getPbCode());
                        espb.setPbPrice(sellingPriceBean.getPbPrice());
                        espb.setPbHeaderRemark(sellingPriceBean.getPbHeaderRemark());
                        espb.setPbItemRemark(sellingPriceBean.getPbItemRemark());
                        espb.setEffectiveDate(sellingPriceBean.getEffectiveDate());
                        espb.setMinDiscChr(sellingPriceBean.getMinDiscChr());
                        espb.setMinDiscNum(sellingPriceBean.getMinDiscNum());
                        espb.setMinPrice(sellingPriceBean.getMinPrice());
                        espb.setListPrice(sellingPriceBean.getListPrice());
                        espb.setDiscChr(sellingPriceBean.getDiscChr());
                        espb.setDiscNum(sellingPriceBean.getDiscNum());
                        espb.setNetPrice(sellingPriceBean.getNetPrice());
                        espb.setNoCatDisc(sellingPriceBean.getNoCatDisc());
                        espb.setPriceBookAppCode(sellingPriceBean.getPriceBookAppCode());
                        espb.setPriceBookDocId(sellingPriceBean.getPriceBookDocId());
                        espb.setPriceBookEndDate(sellingPriceBean.getPriceBookEndDate());
                        espb.setPriceBookStartDate(sellingPriceBean.getPriceBookStartDate());
                        espb.setPriceBookLocId(sellingPriceBean.getPriceBookLocId());
                        espb.setPriceBookRecKey(sellingPriceBean.getPriceBookRecKey());
                        espb.setQty1(sellingPriceBean.getQty1());
                        espb.setQty2(sellingPriceBean.getQty2());
                        espb.setUom(sellingPriceBean.getUom());
                        // 'A' marks rows from the sales lookup, so they stay distinguishable from
                        // POS rows once both sit in the same list.
                        espb.setSpbType(new Character('A'));
                        sellingPriceBeanList.add(espb);
                    }
                }
            }
            
            //POS
            if (BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "RETAILPRICE")) {
                // Unlike the sales call, this lookup takes no customer, employee or uom; the third
                // argument is null.
                List<SellingPriceBean> sps = EpPosSalespbutl.getMcSellingPrices(orgId, applicationHome.getLocId(), null, BusinessUtility.today(),
                    null,
                    currId != null && currId.length() != 0 ? currId : EpbCommonQueryUtility.getHomeCurrId(orgId),
                    currId != null && currId.length() != 0 ? BusinessUtility.getCurrRate(orgId, currId, new Date(), new Character('S')) : BigDecimal.ONE,
                    lineType + "", stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5,
                    BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
                
                for (SellingPriceBean sellingPriceBean:sps) {
                    // The same keep rule as the sales loop: a price book code or a non-zero net
                    // price.
                    if ((sellingPriceBean.getPbCode() != null && sellingPriceBean.getPbCode().length() != 0)  || (sellingPriceBean.getNetPrice()!=null && BigDecimal.ZERO.compareTo(sellingPriceBean.getNetPrice())!=0)) {
                        ExtendedSellingPriceBean espb = new ExtendedSellingPriceBean();
                        espb.setCampaignId(sellingPriceBean.getCampaignId());
                        espb.setPbCode(sellingPriceBean.getPbCode());
                        espb.setPbPrice(sellingPriceBean.getPbPrice());
                        espb.setPbHeaderRemark(sellingPriceBean.getPbHeaderRemark());
                        espb.setPbItemRemark(sellingPriceBean.getPbItemRemark());
                        espb.setEffectiveDate(sellingPriceBean.getEffectiveDate());
                        espb.setMinDiscChr(sellingPriceBean.getMinDiscChr());
                        espb.setMinDiscNum(sellingPriceBean.getMinDiscNum());
                        espb.setMinPrice(sellingPriceBean.getMinPrice());
                        espb.setListPrice(sellingPriceBean.getListPrice());
                        espb.setDiscChr(sellingPriceBean.getDiscChr());
                        espb.setDiscNum(sellingPriceBean.getDiscNum());
                        espb.setNetPrice(sellingPriceBean.getNetPrice());
                        espb.setNoCatDisc(sellingPriceBean.getNoCatDisc());
                        espb.setPriceBookAppCode(sellingPriceBean.getPriceBookAppCode());
                        espb.setPriceBookDocId(sellingPriceBean.getPriceBookDocId());
                        espb.setPriceBookEndDate(sellingPriceBean.getPriceBookEndDate());
                        espb.setPriceBookStartDate(sellingPriceBean.getPriceBookStartDate());
                        espb.setPriceBookLocId(sellingPriceBean.getPriceBookLocId());
                        espb.setPriceBookRecKey(sellingPriceBean.getPriceBookRecKey());
                        espb.setQty1(sellingPriceBean.getQty1());
                        espb.setQty2(sellingPriceBean.getQty2());
                        espb.setUom(sellingPriceBean.getUom());
                        // 'B' marks rows from the POS lookup.
                        espb.setSpbType(new Character('B'));
                        sellingPriceBeanList.add(espb);
                    }
                }
            }
            // Sales rows come before POS rows. If the user holds neither privilege, an empty array
            // is still delivered.
            super.fireBufferLoaded(sellingPriceBeanList.toArray());
        } catch (Throwable t) {
            // Any failure before this point is logged and no buffer is delivered for this run.
            LOG.error("error doing heavy job", t);
        }
    }
}
