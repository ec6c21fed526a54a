/*
 * Loads supplier information for one item as a background buffering job. doHeavyJob reads the
 * stkId, uomId and puomId criteria and works out the ratio between the two units. It then queries
 * GetSuppInfo with the docDate taken from the input action's destination bean, and hands the
 * resulting beans on through fireBufferLoaded. No state is kept between runs, so cleanup has
 * nothing to release.
 */
package com.solrolin.epbtls.framework.action.infothread;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.GetSuppInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SuppInfoBeanBufferingThread extends BufferingThread {
    
    public SuppInfoBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }
    
    @Override
    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            // The destination bean must expose a docDate property, which is read later through
            // PropertyUtils.
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            String stkId = null;
            String puomId = null;
            String uomId = null;
            
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String)criteriaItem.getValue();
                } else if (PROPERTY_UOM_ID.equals(criteriaItem.getFieldName())) {
                    uomId = (String)criteriaItem.getValue();
                } else if (PROPERTY_PUOM_ID.equals(criteriaItem.getFieldName())) {
                    // A null puomId is stored as an empty string, so the field counts as found for
                    // the early break below; it is later replaced by uomId.
                    puomId = (criteriaItem.getValue() == null ? "" : (String)criteriaItem.getValue());
                }
                
                if (stkId != null && puomId != null && uomId != null) {
                    break;
                }
            }
            
            // Example: stkId A1, uomId PCS and a null puomId give puomId "" above, then PCS here,
            // so the ratio below is ONE.
            puomId = (puomId == null || puomId.length() == 0 ? uomId : puomId);
            
            // All three values must be non-empty; otherwise nothing is queried and no buffer is
            // fired.
            if (stkId == null || stkId.length() == 0 || puomId == null || puomId.length() == 0 || uomId == null || uomId.length() == 0) {
                return;
            }
            
            // Equal units skip the lookup; otherwise the ratio comes from EpbCommonQueryUtility
            // given org, stkId, uomId, then puomId.
            BigDecimal pUomRatio = puomId.equals(uomId) ? BigDecimal.ONE : EpbCommonQueryUtility.getUomRatio(applicationHome.getOrgId(), stkId, uomId, puomId);
            
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            
            // The same ratio is passed for both ratio arguments, with quantity ONE and the five
            // optional filters null.
            List<SuppInfoBean> suppInfoBeans = GetSuppInfo.getSuppInfos(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), (Date)PropertyUtils.getProperty(destinationBean, "docDate"), stkId, null, null, null, null, null, BigDecimal.ONE, puomId, pUomRatio, pUomRatio);
            
            super.fireBufferLoaded(suppInfoBeans.toArray());
        } catch (Throwable throwable) {
            LOG.error("error doing heavy job", throwable);
        }
    }
    
    @Override
    public void cleanup() {
        // no need to do anything
    }
    
    private static final Log LOG = LogFactory.getLog(SuppInfoBeanBufferingThread.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_PUOM_ID = "puomId";
    private static final String PROPERTY_UOM_ID = "uomId";
    
}
