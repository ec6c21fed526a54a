/*
 * Looks up coupons for one member through ZjianApi in the background and hands them to the coupled
 * block. doHeavyJob takes the vipId and vipPhone1 values from the inherited criteria items. It
 * then reads the service URL, token, app key and secret from business settings, runs one coupon
 * search and fires the results as a loaded buffer. It returns without firing anything when no
 * application home is found, when the member id is empty, or when the search finds no coupons.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.zjian.beans.Coupon;
import com.bririren.zjian.utl.ZjianApi;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CouponBufferingThread extends BufferingThread {
    
    public CouponBufferingThread (Block coupledBlock) {
        super(coupledBlock);            
    }
    
    public void doHeavyJob () {
        
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            
            if (applicationHome == null) {
                return;
            }
            
            String vipId = null;
            String vipPhone1 = null;
            
            // When a field name appears in more than one criteria item, the last one wins. The
            // phone may stay null, since only the id is required below.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_VIP_ID.equals(criteriaItem.getFieldName())) {                            
                    vipId = (String) criteriaItem.getValue();
                } else if (PROPERTY_VIP_PHONE1.equals(criteriaItem.getFieldName())) {    
                    vipPhone1 = (String) criteriaItem.getValue();                        
                }
            }
            
            if (vipId == null || vipId.length() == 0) {
                return;
            }        

            final String posO2oUrl = BusinessUtility.getSetting("POSO2OURL");
            final String posO2oAccessToken = BusinessUtility.getSetting("POSO2OTOKEN");
            final String posO2oAppKey = BusinessUtility.getSetting("POSO2OAPPKEY");
            final String posO2oAppSecret = BusinessUtility.getSetting("POSO2OSECRET");

            ZjianApi zjianApi = new ZjianApi(posO2oAppKey, posO2oAppSecret, posO2oAccessToken, posO2oUrl);
            List<Coupon> couponList = zjianApi.searchCoupons(vipId,vipPhone1, "1", 20);
            
            // A null list and an empty list are treated alike: no event fires, so listeners get
            // nothing rather than an empty buffer.
            if (couponList == null || couponList.isEmpty()) {
                return;
            }
            
            super.fireBufferLoaded(couponList.toArray());               
            return;
        } catch (Throwable ex) {
            LOG.error("error doing heavy job", ex);
        }        
        
    }
    
    public void cleanup() {
                    
    }

    private static final Log LOG = LogFactory.getLog(CouponBufferingThread.class);

    private static final String PROPERTY_VIP_ID = "vipId"; 
    private static final String PROPERTY_VIP_PHONE1 = "vipPhone1"; 
    private static final String EMPTY = "";
    
}
