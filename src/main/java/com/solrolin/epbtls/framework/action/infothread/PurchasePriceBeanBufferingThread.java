/*
 * Background job that works out the purchase-price candidates for one stock line and hands them to
 * the coupled block through fireBufferLoaded. Stock id, base unit, requested unit and line type
 * come from the criteria items. Supplier, currency, purchase type and date come from the input
 * action's destinationBean. EpPurpbutl.getPurchasePrices does the lookup, and only entries with a
 * price-book code or a non-zero net price are copied into fresh beans and published. Missing
 * required values end the job without publishing, and errors are only logged.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurchasePriceBeanBufferingThread extends BufferingThread {
    
    private static final Log LOG = LogFactory.getLog(PurchasePriceBeanBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_PUOM_ID = "puomId";
    private static final String PROPERTY_UOM_ID = "uomId";
    
    public PurchasePriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
       
        try{       
            ApplicationHome home = super.findApplicationHome();
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", 
                    InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            // The bean is described before any null check. PropertyUtils.describe rejects a null
            // bean, so a missing destinationBean lands in the catch and nothing is fired.
            Map props = PropertyUtils.describe(destinationBean);

            String stkId = null;
            Character lineType = null;
            String bastUId = null, reqUId = null;
            // Both uom and puomId set the requested unit, and the later item wins. The loop stops
            // early once all four values have been read.
            for (CriteriaItem ci : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(ci.getFieldName())) {
                    stkId = (String) ci.getValue();
                } else if (PROPERTY_UOM_ID.equals(ci.getFieldName())) {
                    bastUId = (String) ci.getValue();
                } 
                else if (PROPERTY_UOM.equals(ci.getFieldName())) {
                    reqUId = (String) ci.getValue();
                } else if (PROPERTY_PUOM_ID.equals(ci.getFieldName())) {
                    reqUId = (String) ci.getValue();
                }else if (PROPERTY_LINE_TYPE.equals(ci.getFieldName())) {
                    lineType = (Character) ci.getValue();
                }
                if (stkId != null && lineType != null && reqUId != null && bastUId != null) {
                    break;
                }
            }
            // An empty or absent requested unit falls back to the base unit, giving a ratio of
            // ONE.
            if (reqUId == null || reqUId.length() == 0) {
                reqUId = bastUId;
            }
            if (stkId != null && stkId.length() != 0 && 
                    reqUId != null && reqUId.length() != 0 &&
                    bastUId != null && bastUId.length() != 0) {
                // A property the bean lacks reads as null, and the check below then stops the job.
                String suppId = props.containsKey("suppId") ? BeanUtils.getProperty(destinationBean, "suppId") : null;
                String currId = props.containsKey("currId") ? BeanUtils.getProperty(destinationBean, "currId") : null;
                // purtypeId is optional and is passed as null when the bean has no such property.
                String purtypeId = props.containsKey("purtypeId") ? (String) PropertyUtils.getProperty(destinationBean, "purtypeId") : null;
                
                // Supplier and currency are both required; unlike the selling-price job, no
                // home-currency fallback applies.
                if (stkId != null && stkId.length() != 0 
                        && suppId != null && suppId.length() != 0 
                        && currId != null && currId.length() != 0) {
                    // Equal units give ONE without a query, and differing units, such as base
                    // "PCS" and requested "BOX", are resolved by getUomRatio.
                    BigDecimal ratio = reqUId.equals(bastUId) ? BigDecimal.ONE
                            : EpbCommonQueryUtility.getUomRatio(home.getOrgId(), stkId, bastUId, reqUId);
                    // Quantity is fixed at ONE and the ratio is passed twice.
                    List<PurchasePriceBean> priceBeans = (List<PurchasePriceBean>) EpPurpbutl.getPurchasePrices(
                            home.getOrgId(), home.getLocId(),
                            suppId, purtypeId,
                            (Date) PropertyUtils.getProperty(destinationBean, "docDate"), currId, lineType + "",
                            stkId, BigDecimal.ONE, reqUId == null ? bastUId : reqUId, ratio, ratio);
                    List<PurchasePriceBean> displayBeans = new ArrayList<PurchasePriceBean>();
                    // The filter rule matches the selling-price job: keep a line with a non-empty
                    // pbCode or a net price that is non-null and non-zero under compareTo.
                    for (PurchasePriceBean pb : priceBeans) {
                        if ((pb.getPbCode() != null && pb.getPbCode().length() != 0) || (pb.getNetPrice() != null
                                && !(BigDecimal.ZERO.compareTo(pb.getNetPrice()) == 0))) {
                            // Only the fields set below are carried over, and everything else on
                            // the new bean stays at its default.
                            PurchasePriceBean b = new PurchasePriceBean();
                            b.setListPrice(pb.getListPrice());
                            b.setDiscChr(pb.getDiscChr());
                            b.setDiscNum(pb.getDiscNum());
                            b.setNetPrice(pb.getNetPrice());
                            b.setMinPrice(pb.getMinPrice());
                            b.setQty1(pb.getQty1());
                            b.setQty2(pb.getQty2());
                            b.setNoCatDisc(pb.getNoCatDisc());
                            b.setPbCode(pb.getPbCode());
                            b.setPbHeaderRemark(pb.getPbHeaderRemark());
                            b.setPbPrice(pb.getPbPrice());
                            b.setPriceBookAppCode(pb.getPriceBookAppCode());
                            b.setPriceBookLocId(pb.getPriceBookLocId());
                            b.setPriceBookRecKey(pb.getPriceBookRecKey());
                            b.setPriceBookDocId(pb.getPriceBookDocId());
                            b.setPriceBookStartDate(pb.getPriceBookStartDate());
                            b.setPriceBookEndDate(pb.getPriceBookEndDate());
                            displayBeans.add(b);
                        }
                    }
                    // An empty array is still fired when every line was filtered out.
                    super.fireBufferLoaded(displayBeans.toArray());
                }
            }
        }catch (Throwable t){
            LOG.error("error doing heavy job", t);
        }
    }

    /**
     * The job holds no resources, so cleanup has nothing to release.
     */
    @Override
    public void cleanup() {
        //do nothing
    }
    
}
