/*
 * Sets up a transfer action by handing the generic transfer base the source bean class, the loader
 * class and two document codes. It then supplies the search criteria that start preloaded, the
 * lookup lists for each field, and the action's display name. Each override builds a new
 * collection on every call.
 */
package com.solrolin.app.scrnrn;

import com.bririren.beans.TrnScrnrFromMati;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers TrnScrnrFromMati rows ("MATIN") into this document ("SCRNRN") through TrnScrnrFromMatiDBT.
 */
class TransferFromMatiAction extends com.solrolin.epbtls.framework.action.DefaultTransferAction {

    /**
     * Java runs this initializer only after the super constructor returns, so the bundle is null
     * during super(...).
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("scrnrn", BundleControl.getAppBundleControl());

    public TransferFromMatiAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnScrnrFromMati.class, TrnScrnrFromMatiDBT.class, "MATIN", "SCRNRN");
        // Must stay after super(...) because it reads the bundle above; a missing
        // ACTION_TRANSFER_FROM_MATI key throws MissingResourceException out of the constructor.
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Three text criteria on document id, stock id and name, each matched with LIKE; a HashSet
        // keeps no order among them.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("stkId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Only stkId and locId get lookup lists, keyed by property name.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        return customizeLOVBeans;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_MATI"));
    }
}
