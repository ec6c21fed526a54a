/*
 * Loads selling prices for a block in the background. doHeavyJob reads stock, line type and unit
 * criteria, takes customer, currency and other header values from the input action's
 * "destinationBean", fetches prices from EpSalespbutl and hands filtered copies to
 * fireBufferLoaded. Nothing is buffered when the application home or destination bean is missing,
 * or when stock, customer or currency is empty. Any failure is logged and swallowed, so no load
 * event is fired in that case.
 */
package com.solrolin.app.quotn.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Thread for buffering {@link SellingPriceBean}s based on the dynamic criteria.
 *
 */
public class SellingPriceBeanBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(SellingPriceBeanBufferingThread.class);
    /**
     * Criteria field names matched against CriteriaItem.getFieldName. Their values are cast to
     * String, Character and String, so a value of another type throws ClassCastException, which
     * the catch block logs.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_UOM_ID = "uomId";

    /** Creates a new instance of SellingPriceBeanBufferingThread */
    public SellingPriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    public void doHeavyJob() {
        try {
            // Both lookups must succeed before any work is done; if either returns null the method
            // ends without firing anything.
            final ApplicationHome applicationHome = super.findApplicationHome();
            final Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(),
                "destinationBean",
                InputAction.CONTEXT_NAME_INPUT_ACTION, false);

            if (applicationHome != null && destinationBean != null) {
                String stkId = null;
                Character lineType = null;
                String uomId = null;

                // A later item with the same field name overwrites an earlier value, but only
                // until all three values have been found.
                for (final CriteriaItem criteriaItem : super.getCriteriaItems()) {
                    if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                        stkId = (String) criteriaItem.getValue();
                    } else if (PROPERTY_UOM_ID.equals(criteriaItem.getFieldName())) {
                        uomId = (String) criteriaItem.getValue();
                    } else if (PROPERTY_LINE_TYPE.equals(criteriaItem.getFieldName())) {
                        lineType = (Character) criteriaItem.getValue();
                    }

                    // Stops scanning once all three values are non-null, so any items after that
                    // point are ignored.
                    if (stkId != null && lineType != null && uomId != null) {
                        break;
                    }
                }
                // The customer and currency are read as strings through BeanUtils. Together with
                // stkId they are the only values required to be non-empty; lineType and uomId may
                // still be null here.
                final String custId = BeanUtils.getProperty(destinationBean, "custId");
                final String currId = BeanUtils.getProperty(destinationBean, "currId");

                if (stkId != null && stkId.length() != 0 && custId != null && custId.length() != 0 && currId != null && currId.length() != 0) {
                    // Employee, document date, sale type and currency rate are read from the
                    // destination bean at call time, so a bean edited while the thread runs can
                    // yield mixed values.
                    final List<SellingPriceBean> sellingPriceBeans = EpSalespbutl.getSellingPrices(applicationHome.getOrgId(),
                        applicationHome.getLocId(),
                        BeanUtils.getProperty(destinationBean, "empId"),
                        custId,
                        (Date) PropertyUtils.getProperty(destinationBean, "docDate"),
                        BeanUtils.getProperty(destinationBean, "saletypeId"),
                        currId,
                        (BigDecimal) PropertyUtils.getProperty(destinationBean, "currRate"),
                        lineType + "",
                        stkId,
                        BigDecimal.ONE,
                        uomId,
                        BigDecimal.ONE,
                        BigDecimal.ONE);
                    final List<SellingPriceBean> extendedSellingPriceBeans = new ArrayList<>();

                    for (final SellingPriceBean sellingPriceBean : sellingPriceBeans) {
                        // A price is kept if it has a non-empty pbCode or a non-zero netPrice. For
                        // example, pbCode "" with netPrice 0.00 is dropped, because compareTo
                        // ignores scale and treats 0.00 as zero. pbCode "" with netPrice 12.5 is
                        // kept.
                        if (!(sellingPriceBean.getPbCode() == null || sellingPriceBean.getPbCode().length() == 0)
                            || !(sellingPriceBean.getNetPrice() == null || BigDecimal.ZERO.compareTo(sellingPriceBean.getNetPrice()) == 0)) {
                            // Copies the listed fields into a fresh bean, so fields not set here
                            // are left at their defaults in the buffered result.
                            final SellingPriceBean eSpb = new SellingPriceBean();

                            eSpb.setCampaignId(sellingPriceBean.getCampaignId());
                            eSpb.setPbCode(sellingPriceBean.getPbCode());
                            eSpb.setPbPrice(sellingPriceBean.getPbPrice());
                            eSpb.setPbHeaderRemark(sellingPriceBean.getPbHeaderRemark());
                            eSpb.setPbItemRemark(sellingPriceBean.getPbItemRemark());
                            eSpb.setEffectiveDate(sellingPriceBean.getEffectiveDate());
                            eSpb.setMinDiscChr(sellingPriceBean.getMinDiscChr());
                            eSpb.setMinDiscNum(sellingPriceBean.getMinDiscNum());
                            eSpb.setMinPrice(sellingPriceBean.getMinPrice());
                            eSpb.setListPrice(sellingPriceBean.getListPrice());
                            eSpb.setDiscChr(sellingPriceBean.getDiscChr());
                            eSpb.setDiscNum(sellingPriceBean.getDiscNum());
                            eSpb.setNetPrice(sellingPriceBean.getNetPrice());
                            eSpb.setNoCatDisc(sellingPriceBean.getNoCatDisc());
                            eSpb.setPriceBookAppCode(sellingPriceBean.getPriceBookAppCode());
                            eSpb.setPriceBookDocId(sellingPriceBean.getPriceBookDocId());
                            eSpb.setPriceBookEndDate(sellingPriceBean.getPriceBookEndDate());
                            eSpb.setPriceBookStartDate(sellingPriceBean.getPriceBookStartDate());
                            eSpb.setPriceBookLocId(sellingPriceBean.getPriceBookLocId());
                            eSpb.setPriceBookRecKey(sellingPriceBean.getPriceBookRecKey());
                            eSpb.setQty1(sellingPriceBean.getQty1());
                            eSpb.setQty2(sellingPriceBean.getQty2());
                            eSpb.setUom(sellingPriceBean.getUom());
                            extendedSellingPriceBeans.add(eSpb);
                        }
                    }

                    // Fires even when no price passed the filter, so listeners can receive an
                    // empty array.
                    super.fireBufferLoaded(extendedSellingPriceBeans.toArray());
                }
            }
        } catch (Throwable throwable) {
            // Catches Throwable, so errors from the price lookup, the property reads or the casts
            // show up only in this log entry.
            LOG.error("error doing heavy job",
                throwable);
        }
    }

    /**
     * Empty because the thread keeps no state of its own between runs.
     */
    public void cleanup() {
    }
}
