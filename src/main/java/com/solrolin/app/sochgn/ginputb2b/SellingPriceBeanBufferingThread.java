/*
 * Fetches selling prices in the background for a block. doHeavyJob takes the application home and
 * the destination bean from the input action context, and picks stock id, unit and line type out
 * of the criteria items. It reads customer, currency, employee, document date, sale type and rate
 * from the bean, asks EpSalespbutl for the prices and passes them to fireBufferLoaded. Every early
 * return and every caught error ends the job without calling fireBufferLoaded.
 */
package com.solrolin.app.sochgn.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads selling prices for one stock line of the destination document; the buffer stays empty
 * unless stock, customer and currency are all known.
 */
public class SellingPriceBeanBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(SellingPriceBeanBufferingThread.class);
    /**
     * Criterion field names, compared exactly against each item's field name.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_UOM_ID = "uomId";

    public SellingPriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    /**
     * Exceptions are only logged and no prices are sent.
     */
    public void doHeavyJob() {
        try {
            final ApplicationHome applicationHome = super.findApplicationHome();
            final Object destinationBean
                    = ValueContextUtility.findValueIn(
                            super.getValueContexts(),
                            // id of the receiving bean
                            "destinationBean",
                            // binding
                            InputAction.CONTEXT_NAME_INPUT_ACTION,
                            // is in value list
                            false);
            // check
            if (applicationHome == null || destinationBean == null) return;

            // Each stays null when its criterion is missing; a null line type reaches the lookup
            // as the text null through string concatenation.
            String stkId = null;
            Character lineType = null;
            String uomId = null;

            for (CriteriaItem ci : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(ci.getFieldName())) {
                    // A criterion value of another type throws ClassCastException here, which the
                    // catch logs.
                    stkId = (String) ci.getValue();
                } else if (PROPERTY_UOM_ID.equals(ci.getFieldName())) {
                    uomId = (String) ci.getValue();
                } else if (PROPERTY_LINE_TYPE.equals(ci.getFieldName())) {
                    lineType = (Character) ci.getValue();
                }
                // Stops scanning once all three criteria are found; a criterion with a null value
                // keeps the scan going.
                if (stkId != null && lineType != null && uomId != null) break;
            }

            // BeanUtils returns these as strings; docDate and currRate are read below with
            // PropertyUtils to keep their Date and BigDecimal types.
            final String custId = BeanUtils.getProperty(destinationBean, "custId");
            final String currId = BeanUtils.getProperty(destinationBean, "currId");

            // Price lookup needs non-empty stock, customer and currency; otherwise no prices load.
            if (stkId == null || stkId.length() == 0
                    || custId == null || custId.length() == 0
                    || currId == null || currId.length() == 0) return;

            // Stock id, unit and line type come from the criteria and the rest from the bean, with
            // BigDecimal.ONE in each of the three numeric slots around the stock id and unit; a
            // null returned list would throw at toArray and be logged.
            List<SellingPriceBean> feedBackSellingPriceBeans
                    = EpSalespbutl.getSellingPrices(
                            applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            BeanUtils.getProperty(destinationBean, "empId"),
                            custId, (Date) PropertyUtils.getProperty(destinationBean, "docDate"),
                            BeanUtils.getProperty(destinationBean, "saletypeId"),
                            currId,
                            (BigDecimal) PropertyUtils.getProperty(destinationBean, "currRate"),
                            lineType + "", stkId, BigDecimal.ONE,
                            uomId, BigDecimal.ONE, BigDecimal.ONE);
            // call buffer loaded
            super.fireBufferLoaded(feedBackSellingPriceBeans.toArray());
        } catch (Throwable t) {
            LOG.error("error doing heavy job", t);
        }
    }

    /**
     * Nothing is held between jobs, so there is nothing to release.
     */
    public void cleanup() {
    }
}
