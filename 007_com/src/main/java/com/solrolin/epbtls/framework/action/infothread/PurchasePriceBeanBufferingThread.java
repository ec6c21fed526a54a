/*
 * Loads purchase prices for one stock item without building SQL itself. doHeavyJob gathers the
 * stkId and lineType criteria and reads supplier, document date and currency from the input
 * action's destination bean. It asks EpPurpbutl.getPurchasePrices for PurchasePriceBean rows,
 * using the home's organisation and location. The result is handed to fireBufferLoaded as an
 * array.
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

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurchasePriceBeanBufferingThread extends BufferingThread {

    public void doHeavyJob() {
        try {
            ApplicationHome home = super.findApplicationHome();
            Object viewBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            String stkId = null;
            Character lineType = null;
            // The scan stops once both values are set; until then a later stkId or lineType
            // criterion overwrites an earlier one.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    // The casts expect String and Character values; any other type throws and is
                    // caught below.
                    stkId = (String)criteriaItem.getValue();
                }else if (PROPERTY_LINE_TYPE.equals(criteriaItem.getFieldName())) {
                    lineType = (Character)criteriaItem.getValue();
                }
                if(stkId != null && lineType != null){
                    break;
                }                
            }

            // docDate is read through PropertyUtils to keep its Date type, since
            // BeanUtils.getProperty would give a String; a missing lineType becomes the text
            // "null" through the concatenation.
            List<PurchasePriceBean> purchasePriceBeans = EpPurpbutl.getPurchasePrices(home.getOrgId(), 
                    home.getLocId(), BeanUtils.getProperty(viewBean, "suppId"), 
                    (Date)PropertyUtils.getProperty(viewBean, "docDate"), BeanUtils.getProperty(viewBean, "currId"), 
                    lineType + "", stkId, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
            // Listeners receive the beans as an array; an empty list gives an empty array.
            super.fireBufferLoaded(purchasePriceBeans.toArray());
        } catch (Throwable throwable) {
            // Errors are only logged, so a failure before fireBufferLoaded delivers no buffer for
            // that run.
            LOG.error("error doing heavy job", throwable);
        }
    }

    /**
     * Nothing to release; the class keeps no instance state between runs.
     */
    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(PurchasePriceBeanBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";

    public PurchasePriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }
}
