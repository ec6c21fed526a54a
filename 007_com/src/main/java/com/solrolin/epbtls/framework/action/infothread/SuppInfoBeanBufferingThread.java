/*
 * Loads supplier information for one stock item on a background buffering thread and passes it to
 * the coupled block. The organisation and location come from the application home, the document
 * date comes from the "destinationBean" in the input action context, and the stock id comes from
 * the criteria items. The result is fired as an array.
 */
package com.solrolin.epbtls.framework.action.infothread;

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
    private static final String PROPERTY_STK_ID = "stkId";

    public SuppInfoBeanBufferingThread(Block coupledBlock) {
        super(coupledBlock);
    }

    @Override
    public void doHeavyJob() {

        try {
            ApplicationHome applicationHome = super.findApplicationHome();
            Object destinationBean = ValueContextUtility.findValueIn(super.getValueContexts(), "destinationBean", InputAction.CONTEXT_NAME_INPUT_ACTION, false);
            String stkId = null;
            // Only the first stkId criterion is used; if there is none, stkId stays null and is
            // passed on as null.
            for (CriteriaItem criteriaItem : super.getCriteriaItems()) {
                if (PROPERTY_STK_ID.equals(criteriaItem.getFieldName())) {
                    stkId = (String) criteriaItem.getValue();
                    break;
                }
            }
            List<SuppInfoBean> SuppInfoBean
                    = GetSuppInfo.getSuppInfos(
                            applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            (Date) PropertyUtils.getProperty(destinationBean, "docDate"),
                            stkId,
                            BigDecimal.ONE,
                            BigDecimal.ONE,
                            BigDecimal.ONE);
            super.fireBufferLoaded(SuppInfoBean.toArray());
        } catch (Throwable throwable) {
            // Any Throwable from the lookup is logged and swallowed, so a failed load fires no
            // buffer.
            LOG.error("error doing heavy job", throwable);
            return;
        }
    }

    @Override
    public void cleanup() {
    }

}
