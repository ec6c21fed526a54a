/*
 * Reads a stock id, line type and units from the coupled block's criteria, and customer,
 * salesperson, date, sale type, currency and rate from the input action's destination bean. It
 * then asks EpSalespbutl for price candidates for a quantity of one and passes them to
 * fireBufferLoaded. If the context is missing or a required key is blank, the job returns early
 * and fires nothing. Any exception, including a failed reflective property read, is logged, and
 * nothing is fired.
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
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Loads selling price candidates for one stock line, using the document's customer, salesperson,
 * currency, rate and date.
 */
public class SellingPriceBeanBufferingThread extends BufferingThread {

    public SellingPriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            // Without the application home or the destination bean, nothing is read and no buffer
            // is fired.
            if (applicationHome == null || destinationBean == null) {
                return;
            }
            String stkId = null;
            Character lineType = null;
            String uomId = null;
            String uom = null;
            // "uom" and "suomId" share one variable; the later item wins. The loop exits as soon
            // as stock, line type and both units are known.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_UOM_ID.equals(criteriaItem.getFieldName())) {
                    uomId = (String) criteriaItem.getValue();
                } else if (PROPERTY_UOM.equals(criteriaItem.getFieldName())) {
                    uom = (String) criteriaItem.getValue();
                } else if (PROPERTY_SUOM_ID.equals(criteriaItem.getFieldName())) {
                    uom = (String) criteriaItem.getValue();
                } else if (PROPERTY_LINE_TYPE.equals(criteriaItem.getFieldName())) {
                    // The line type value must be a Character; any other type throws
                    // ClassCastException, which the outer catch logs.
                    lineType = (Character) criteriaItem.getValue();
                }
                if (stkId != null && lineType != null && uom != null && uomId != null) {
                    break;
                }
            }
            // An empty sales unit falls back to the base unit, so the ratio becomes one.
            uom = uom == null || uom.length() == 0 ? uomId : uom;
            // Example: stkId "A1", uom "" and uomId "PCS" pass this check, because uom already
            // fell back to "PCS". A blank uomId still stops the job here.
            if (stkId == null || stkId.length() == 0 || uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0) {
                return;
            } else {
                // Example: uom "PCS" and uomId "PCS" give ONE with no lookup. uom "CTN" and uomId
                // "PCS" give whatever ratio the stock's unit lookup returns.
                BigDecimal suomRatio = uom.equals(uomId)
                        ? BigDecimal.ONE : EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, uom);
                String custId = BeanUtils.getProperty(destinationBean, "custId");
                String currId = BeanUtils.getProperty(destinationBean, "currId");
                // Only customer and currency are required here; salesperson, date, sale type and
                // rate are passed on even when null.
                if (custId == null || custId.length() == 0 || currId == null || currId.length() == 0) {
                    return;
                } else {
                    // The describe result is used only to test whether the bean has a saletypeId
                    // property, so beans without it pass null instead of failing.
                    Map meta = PropertyUtils.describe(destinationBean);
                    // The quantity is fixed at one, and the same ratio is passed for both ratio
                    // arguments. A null line type reaches the utility as the text "null" through
                    // the string concatenation.
                    List<SellingPriceBean> sellingPriceBeans = EpSalespbutl.getSellingPrices(
                            applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            BeanUtils.getProperty(destinationBean, "empId"),
                            BeanUtils.getProperty(destinationBean, "custId"),
                            (Date) PropertyUtils.getProperty(destinationBean, "docDate"),
                            meta.containsKey("saletypeId") ? BeanUtils.getProperty(destinationBean, "saletypeId") : null,
                            BeanUtils.getProperty(destinationBean, "currId"),
                            (BigDecimal) PropertyUtils.getProperty(destinationBean, "currRate"),
                            lineType + "",
                            stkId,
                            BigDecimal.ONE,
                            uom == null ? uomId : uom,
                            suomRatio,
                            suomRatio);
                    // Listeners get the candidates as an Object array in the order the utility
                    // returned them.
                    super.fireBufferLoaded(sellingPriceBeans.toArray());
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers Errors; the job still returns normally and fires
            // nothing.
            LOG.error("error doing heavy job", throwable);
        }
    }

    /**
     * Nothing is held between runs, because doHeavyJob keeps all its state in local variables.
     */
    @Override
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(SellingPriceBeanBufferingThread.class);
    
    /**
     * These names are compared with each criteria item's field name. A criteria item under any
     * other name is ignored.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_SUOM_ID = "suomId";
    private static final String PROPERTY_UOM_ID = "uomId";
}
