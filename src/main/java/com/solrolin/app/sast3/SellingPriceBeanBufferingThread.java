/*
 * Fetches selling prices for one stock line in the background. doHeavyJob first pulls customer,
 * currency, rate, employee, sale type, line type, stock id and five stock attributes out of the
 * block's criteria items by field name. It then asks EpSalespbutl for prices as of today in the
 * home's organisation and location and passes the result to the coupled block through
 * fireBufferLoaded. Nothing is fired when the home, customer, currency or stock id is missing or
 * empty, and any failure, including a wrong value type in a criteria item, is only logged.
 */
package com.solrolin.app.sast3;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SellingPriceBeanBufferingThread extends BufferingThread {

    public void doHeavyJob() {
        try {
            ApplicationHome home = super.findApplicationHome();
            String custId = null;
            String empId = null;
            String saletypeId = null;
            String currId = null;
            BigDecimal currRate = null;
            Character lineType = null;
            String stkId = null;
            String stkattr1 = null;
            String stkattr2 = null;
            String stkattr3 = null;
            String stkattr4 = null;
            String stkattr5 = null;
            
            // Items are matched by field name: when two items share a name the later one wins, and
            // unknown names are ignored.
            for(CriteriaItem criteriaItem: super.getCriteriaItems()) {
                if(PROPERTY_CUST_ID.equals(criteriaItem.getFieldName())) {
                    custId = (String)criteriaItem.getValue();
                } else if(PROPERTY_CURR_ID.equals(criteriaItem.getFieldName())) {
                    currId = (String)criteriaItem.getValue();
                } else if(PROPERTY_CURR_RATE.equals(criteriaItem.getFieldName())) {
                    // currRate must be a BigDecimal and lineType a Character; any other value type
                    // makes the cast throw, and the whole job ends in the catch below.
                    currRate = (BigDecimal)criteriaItem.getValue();
                } else if(PROPERTY_EMP_ID.equals(criteriaItem.getFieldName())) {
                    empId = (String)criteriaItem.getValue();                
                } else if(PROPERTY_SALETYPE_ID.equals(criteriaItem.getFieldName())) {
                    saletypeId = (String)criteriaItem.getValue();
                } else if(PROPERTY_LINE_TYPE.equals(criteriaItem.getFieldName())) {
                    lineType = (Character)criteriaItem.getValue();
                } else if(PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR1.equals(criteriaItem.getFieldName())) {
                    stkattr1 = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR2.equals(criteriaItem.getFieldName())) {
                    stkattr2 = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR3.equals(criteriaItem.getFieldName())) {
                    stkattr3 = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR4.equals(criteriaItem.getFieldName())) {
                    stkattr4 = (String)criteriaItem.getValue();
                } else if(PROPERTY_STKATTR5.equals(criteriaItem.getFieldName())) {
                    stkattr5 = (String)criteriaItem.getValue();
                }
            }
            // Employee, sale type, rate, line type and the attributes are optional and are passed
            // as they are, possibly null.
            if(home == null || custId == null || custId.length() == 0 || currId == null || currId.length() == 0 || stkId == null || stkId.length() == 0) {
                return;
            }
            // lineType is turned into a String by concatenation, and the three trailing
            // BigDecimal.ONE arguments are the same for every lookup.
            List<SellingPriceBean> sellingPriceBeans = EpSalespbutl.getSellingPrices(home.getOrgId(), home.getLocId(), empId, custId, BusinessUtility.today(), saletypeId, currId, currRate, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, BigDecimal.ONE, BigDecimal.ONE);
            // The list is converted to an array for the listeners; an empty result still fires,
            // with an empty array.
            super.fireBufferLoaded(sellingPriceBeans.toArray());
        } catch(Throwable throwable) {
            LOG.error("error doing heavy job", throwable);
        }
    }
    
    /**
     * The job holds no resources between runs, so there is nothing to release.
     */
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(SellingPriceBeanBufferingThread.class);
    private final static String PROPERTY_CUST_ID = "custId";
    private final static String PROPERTY_CURR_ID = "currId";
    private final static String PROPERTY_CURR_RATE = "currRate";
    private final static String PROPERTY_EMP_ID = "empId";
    private final static String PROPERTY_SALETYPE_ID = "saletypeId";
    private final static String PROPERTY_LINE_TYPE = "lineType";
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_STKATTR1 = "stkattr1";
    private final static String PROPERTY_STKATTR2 = "stkattr2";
    private final static String PROPERTY_STKATTR3 = "stkattr3";
    private final static String PROPERTY_STKATTR4 = "stkattr4";
    private final static String PROPERTY_STKATTR5 = "stkattr5";
    
    
    public SellingPriceBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

}
