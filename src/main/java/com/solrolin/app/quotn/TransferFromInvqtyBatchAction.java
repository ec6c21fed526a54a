/*
 * Defines the action that opens a transfer dialog for TrnFromInvqty rows, handing the row class,
 * the TrnFromInvqtyBatchDBT buffering class and the two document codes to the shared transfer
 * base. The dialog offers stkId and storeId as search fields, each with a list of values, and the
 * action's label comes from the quotn resource bundle.
 */
package com.solrolin.app.quotn;

import com.bririren.beans.TrnFromInvqty;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers TrnFromInvqty rows ("BATCH") into this document ("QUOTN") through TrnFromInvqtyBatchDBT.
 */
class TransferFromInvqtyBatchAction extends DefaultTransferAction {

    /**
     * Field initialisers run only after the super constructor returns, so the bundle can be read
     * in the constructor body but not earlier.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl());

    public TransferFromInvqtyBatchAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnFromInvqty.class, TrnFromInvqtyBatchDBT.class, "BATCH", "QUOTN");
        // The label is set here, after super, because the bundle field is not yet assigned while
        // the base constructor runs.
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("stkId", String.class);
        // LIKE lets the user enter a pattern instead of an exact code.
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("storeId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // The keys match the criteria field names above, so each search field gets its own list of
        // values.
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        return customizeLOVBeans;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVQTY_BATCH"));
    }
}
