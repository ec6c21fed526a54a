/*
 * Loads purchase prices in the background for one stock line. The stock id, line type and units of
 * measure come from the block's criteria items. The supplier, currency and document date come from
 * the destination bean found in the input-action value context. It works out the ratio between the
 * two units, asks EpPurpbutl.getPurchasePrices for matching prices and hands the result to
 * listeners through fireBufferLoaded. If a needed value is missing it returns without firing, and
 * any error is logged with nothing fired.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurchasePriceBeanBufferingThread extends BufferingThread {

    public PurchasePriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }
    
    @Override
    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            // The destination bean is the document being edited, and it supplies suppId, currId
            // and docDate further down.
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            String stkId = null;
            Character lineType = null;
            String uomId = null;
            String uom = null;
            // Both "uom" and "puomId" write into uom, so if both are present the one later in the
            // list wins.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_UOM_ID.equals(criteriaItem.getFieldName())) {
                    uomId = (String) criteriaItem.getValue();
                } else if (PROPERTY_UOM.equals(criteriaItem.getFieldName())) {
                    uom = (String) criteriaItem.getValue();
                } else if (PROPERTY_PUOM_ID.equals(criteriaItem.getFieldName())) {
                    uom = (String) criteriaItem.getValue();
                } else if (PROPERTY_LINE_TYPE.equals(criteriaItem.getFieldName())) {
                    lineType = (Character) criteriaItem.getValue();
                }
                // The scan stops early once all four values are set, so later items are not read.
                if (stkId != null && lineType != null && uom != null && uomId != null) {
                    break;
                }
            }
            // An empty uom falls back to uomId: with uom "" and uomId "PCS", uom becomes "PCS" and
            // the ratio below is one.
            uom = uom == null || uom.length() == 0 ? uomId : uom;
            // Without a stock id or either unit there is nothing to price, so the buffer is never
            // loaded.
            if (stkId == null || stkId.length() == 0 || uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0) {
                return;
            } else {
                // BeanUtils returns the property as a string; if either value is empty, the method
                // falls through and fires nothing.
                String suppId = BeanUtils.getProperty(destinationBean, "suppId");
                String currId = BeanUtils.getProperty(destinationBean, "currId");
                if (stkId != null && stkId.length() != 0 && suppId != null && suppId.length() != 0 && currId != null && currId.length() != 0) {
                    // Same units need no lookup. Otherwise the ratio for converting uomId to uom
                    // is read for this org and stock.
                    BigDecimal puomRatio = uom.equals(uomId)
                            ? BigDecimal.ONE : EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                    // Prices are asked for a quantity of one, and the same ratio is passed for
                    // both ratio arguments.
                    List<PurchasePriceBean> purchasePriceBeans = EpPurpbutl.getPurchasePrices(
                            applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            suppId,
                            (Date) PropertyUtils.getProperty(destinationBean, "docDate"),
                            currId,
                            lineType + "",
                            stkId,
                            BigDecimal.ONE,
                            uom == null ? uomId : uom,
                            puomRatio,
                            puomRatio);
                    super.fireBufferLoaded(purchasePriceBeans.toArray());
                    return;
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error doing heavy job", throwable);
        }
    }

    /**
     * Nothing is held between runs, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(PurchasePriceBeanBufferingThread.class);
    
    /**
     * Field names of criteria items matched in doHeavyJob.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_PUOM_ID = "puomId";
    private static final String PROPERTY_UOM_ID = "uomId";
}
