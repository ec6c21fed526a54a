/*
 * Loads the selling prices for one stock item on a background buffering thread and passes them to
 * the coupled block. The organisation and location come from the application home, and the
 * document details come from the "destinationBean" in the input action context: employee,
 * customer, date, sale type, currency and rate. The stock id and line type come from the criteria
 * items. The resulting list is fired as an array, and any failure is logged so that no buffer is
 * fired.
 */
package com.solrolin.epbtls.framework.action.infothread;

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

public class SellingPriceBeanBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(SellingPriceBeanBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";

    public SellingPriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            // The thread has nothing to price against without the home or the destination bean, so
            // it returns quietly and no buffer is fired.
            if (applicationHome == null || destinationBean == null) {
                return;
            }
            String stkId = null;
            Character lineType = null;
            // The loop stops as soon as both values are found; if either field is never supplied,
            // that value stays null and is still passed on.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_LINE_TYPE.equals(criteriaItem.getFieldName())) {
                    lineType = (Character) criteriaItem.getValue();
                }
                if (stkId != null && lineType != null) {
                    break;
                }
            }
            // BeanUtils returns these properties as strings, while docDate and currRate go through
            // PropertyUtils to keep their Date and BigDecimal types, which is why those two are
            // cast. The line type character becomes a string by concatenation.
            List<SellingPriceBean> sellingPriceBeans
                    = EpSalespbutl.getSellingPrices(
                            applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            BeanUtils.getProperty(destinationBean, "empId"),
                            BeanUtils.getProperty(destinationBean, "custId"),
                            (Date) PropertyUtils.getProperty(destinationBean, "docDate"),
                            BeanUtils.getProperty(destinationBean, "saletypeId"),
                            BeanUtils.getProperty(destinationBean, "currId"),
                            (BigDecimal) PropertyUtils.getProperty(destinationBean, "currRate"),
                            lineType + "",
                            stkId,
                            BigDecimal.ONE,
                            BigDecimal.ONE,
                            BigDecimal.ONE);
            // The price list is converted to an array because that is the form fireBufferLoaded
            // takes.
            super.fireBufferLoaded(sellingPriceBeans.toArray());
        } catch (Throwable throwable) {
            // Every Throwable is caught here, so a failed lookup only writes a log entry and the
            // block receives nothing.
            LOG.error("error doing heavy job", throwable);
            return;
        }
    }

    @Override
    public void cleanup() {
    }

}
