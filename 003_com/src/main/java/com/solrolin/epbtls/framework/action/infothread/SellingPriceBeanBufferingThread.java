/*
 * Background job that works out the selling-price candidates for one stock line and hands them to
 * the coupled block through fireBufferLoaded. Stock id, base and requested units, line type and
 * delivery type come from the criteria items. Customer, currency, employee, sale type, rate and
 * date come from the input action's destinationBean when it has those properties.
 * EpSalespbutl.getSellingPrices does the lookup, and only entries with a price-book code or a
 * non-zero net price are copied into fresh beans and published. Missing required values end the
 * job without publishing, and errors are only logged.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;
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

public class SellingPriceBeanBufferingThread extends BufferingThread {
    
    private static final Log LOG = LogFactory.getLog(SellingPriceBeanBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_UOM = "uom";
    private static final String PROPERTY_SUOM_ID = "suomId";
    private static final String PROPERTY_UOM_ID = "uomId";
    private static final String PROPERTY_DLYTYPE_ID = "dlytypeId";
    
    public SellingPriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {
        // Any Throwable, such as a failed cast or a lookup error, is logged, and nothing is fired.
        try{       
            ApplicationHome home = super.findApplicationHome();
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", 
                    InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            if (home != null && destinationBean != null) {
                String stkId = null;
                Character lineType = null;
                String bastUId = null, reqUId = null;
                String dlyTypeId = null;
                // suomId and uom both set the requested unit, and the later one wins. The early
                // break fires only once dlytypeId and the other four values have all been read.
                for (CriteriaItem ci : super.getCriteriaItems()) {
                    if (PROPERTY_STK_ID.equals(ci.getFieldName())) {
                        stkId = (String) ci.getValue();
                    } else if (PROPERTY_UOM_ID.equals(ci.getFieldName())) {
                        bastUId = (String) ci.getValue();
                    } else if (PROPERTY_UOM.equals(ci.getFieldName())) {
                        reqUId = (String) ci.getValue();
                    } else if (PROPERTY_SUOM_ID.equals(ci.getFieldName())) {
                        reqUId = (String) ci.getValue();
                    } else if (PROPERTY_LINE_TYPE.equals(ci.getFieldName())) {
                        lineType = (Character) ci.getValue();
                    } else if (PROPERTY_DLYTYPE_ID.equals(ci.getFieldName())) {
                        dlyTypeId = (String) ci.getValue();
                    }
                    if (stkId != null && lineType != null && reqUId != null && bastUId != null && dlyTypeId != null) {
                        break;
                    }
                }
                // An empty or absent requested unit falls back to the base unit, which later makes
                // the ratio exactly ONE without a query.
                if (reqUId == null || reqUId.length() == 0) {
                    reqUId = bastUId;
                }
                // The stock id and both units must be non-empty; otherwise the job ends silently.
                if (stkId != null && stkId.length() != 0
                        && reqUId != null && reqUId.length() != 0
                        && bastUId != null && bastUId.length() != 0) {
                    // When the units are equal, for example "PCS" and "PCS", the ratio is ONE;
                    // when they differ, for example requested "BOX" and base "PCS",
                    // getUomRatio(orgId, stkId, "PCS", "BOX") supplies it.
                    BigDecimal ratio = reqUId.equals(bastUId) ? BigDecimal.ONE
                            : EpbCommonQueryUtility.getUomRatio(home.getOrgId(), stkId, bastUId, reqUId);
                    // The described map's keys decide which optional header properties are read,
                    // so a bean without custId yields null here instead of failing.
                    Map props = PropertyUtils.describe(destinationBean);
                    String custId = props.containsKey("custId") ? BeanUtils.getProperty(destinationBean, "custId") : null;
                    // Without a currId property, the org's home currency is used.
                    String currId = props.containsKey("currId") ? BeanUtils.getProperty(destinationBean, "currId") : BusinessUtility.getHomeCurrId(home.getOrgId());
                    // Outside app code "SBOOKINGN", a missing customer or currency stops the job;
                    // under "SBOOKINGN" the lookup runs even with a null or empty customer.
                    if (!"SBOOKINGN".equals(home.getAppCode()) && 
                            (custId == null || custId.length() == 0 || currId == null || currId.length() == 0)) {
                        return;
                    }
                    
                    // This second description of the same bean is consulted only for the
                    // saletypeId check.
                    Map meta = PropertyUtils.describe(destinationBean);
                    // Quantity is fixed at ONE and the same ratio is passed twice. A missing empId
                    // or saletypeId goes in as null, and a missing currRate goes in as ONE.
                    List<SellingPriceBean> priceBeans = (List<SellingPriceBean>) EpSalespbutl.getSellingPrices(
                            home.getOrgId(), home.getLocId(),
                            props.containsKey("empId") ? BeanUtils.getProperty(destinationBean, "empId") : null,
                            custId,
                            (Date) PropertyUtils.getProperty(destinationBean, "docDate"),
                            meta.containsKey("saletypeId") ? BeanUtils.getProperty(destinationBean, "saletypeId") : null,
                            currId,
                            props.containsKey("currRate") ? (BigDecimal) PropertyUtils.getProperty(destinationBean, "currRate") : BigDecimal.ONE,
                            lineType + "",
                            stkId, dlyTypeId, BigDecimal.ONE, reqUId == null ? bastUId : reqUId, ratio, ratio);
                    List<SellingPriceBean> displayBeans = new ArrayList<SellingPriceBean>();
                    // A line is kept when it has a non-empty pbCode or a non-null net price that
                    // compares unequal to zero. compareTo ignores scale, so a net price of 0.00
                    // without a code is dropped while 12.50 is kept.
                    for (SellingPriceBean pb : priceBeans) {
                        if ((pb.getPbCode() != null && pb.getPbCode().length() != 0) || (pb.getNetPrice() != null
                                && !(BigDecimal.ZERO.compareTo(pb.getNetPrice()) == 0))) {
                            // Only the fields set below carry over, and any other property of the
                            // new bean keeps its default.
                            SellingPriceBean b = new SellingPriceBean();
                            b.setCampaignId(pb.getCampaignId());
                            b.setPbCode(pb.getPbCode());
                            b.setPbPrice(pb.getPbPrice());
                            b.setPbHeaderRemark(pb.getPbHeaderRemark());
                            b.setPbItemRemark(pb.getPbItemRemark());
                            b.setEffectiveDate(pb.getEffectiveDate());
                            b.setMinDiscChr(pb.getMinDiscChr());
                            b.setMinDiscNum(pb.getMinDiscNum());
                            b.setMinPrice(pb.getMinPrice());
                            b.setListPrice(pb.getListPrice());
                            b.setDiscChr(pb.getDiscChr());
                            b.setDiscNum(pb.getDiscNum());
                            b.setNetPrice(pb.getNetPrice());
                            b.setNoCatDisc(pb.getNoCatDisc());
                            b.setPriceBookAppCode(pb.getPriceBookAppCode());
                            b.setPriceBookDocId(pb.getPriceBookDocId());
                            b.setPriceBookEndDate(pb.getPriceBookEndDate());
                            b.setPriceBookStartDate(pb.getPriceBookStartDate());
                            b.setPriceBookLocId(pb.getPriceBookLocId());
                            b.setPriceBookRecKey(pb.getPriceBookRecKey());
                            b.setQty1(pb.getQty1());
                            b.setQty2(pb.getQty2());
                            b.setUom(pb.getUom());
                            displayBeans.add(b);
                        }
                    }
                    // This fires even when no line passed the filter, so the block then receives
                    // an empty array.
                    super.fireBufferLoaded(displayBeans.toArray());
                }
            }
        }catch (Throwable t){
            LOG.error("error doing heavy job", t);
        }
    }

    /**
     * The job holds no resources, so there is nothing to release.
     */
    @Override
    public void cleanup() {
        //do nothing
    }
    
}
