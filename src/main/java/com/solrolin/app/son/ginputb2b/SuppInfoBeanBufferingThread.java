/*
 * Loads supplier information in the background for a coupled block. It takes the stock id and uom
 * id from the criteria items and reads the document date from the input action's destination bean.
 * It then hands the supplier list to fireBufferLoaded. Without an application home, a destination
 * bean or a non-empty stock id it returns without loading anything.
 */
package com.solrolin.app.son.ginputb2b;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BufferingThread;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.InputAction;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.GetSuppInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SuppInfoBeanBufferingThread extends BufferingThread {

    private static final Log LOG = LogFactory.getLog(SuppInfoBeanBufferingThread.class);

    public SuppInfoBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    public void cleanup() {
    }

    public void doHeavyJob() {
        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            // The row being edited comes from the input action's context; its docDate property
            // drives the supplier lookup.
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            if (applicationHome == null || destinationBean == null) {
                return;
            }

            String stkId = null;
            String uomId = null;
            // When several criteria items share a field name, the last one wins.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                } else if (PROPERTY_UOM_ID.equals(criteriaItem.getFieldName())) {
                    uomId = (String) criteriaItem.getValue();
                }
            }

            if (stkId == null || stkId.length() == 0) {
                return;
            }

            // The five null arguments and the three BigDecimal.ONE arguments are fixed. Only the
            // app code, org, location, document date, stock id and uom vary between calls. A
            // destination bean without a docDate property throws here and is caught below.
            List<SuppInfoBean> suppInfoBeans = GetSuppInfo.getSuppInfos(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), (Date) PropertyUtils.getProperty(destinationBean, "docDate"), stkId, null, null, null, null, null, BigDecimal.ONE, uomId, BigDecimal.ONE, BigDecimal.ONE);
            super.fireBufferLoaded(suppInfoBeans.toArray());

        } catch (Throwable ex) {
            // Errors are logged and no buffer is fired, so listeners receive nothing for this job.
            LOG.error("error doing heavy job", ex);
        }
    }
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_UOM_ID = "uomId";
}
