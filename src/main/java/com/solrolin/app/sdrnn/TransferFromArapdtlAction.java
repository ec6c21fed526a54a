/*
 * Sets up the dialog that offers those rows: the superclass takes the row bean class, the
 * buffering thread class and the two codes, and this class adds the preloaded search criteria, the
 * lookup lists and the action's label.
 */
package com.solrolin.app.sdrnn;

import com.bririren.beans.TrnFromArapdtl;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers TrnFromArapdtl rows ("ARAPDTL") into this document ("SDRNN") through TrnFromArapdtlDBT.
 */
class TransferFromArapdtlAction extends DefaultTransferAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("sdrnn", BundleControl.getAppBundleControl());

    public TransferFromArapdtlAction(View compoundView, Properties clientConfig) {
        // postInit runs after super returns, because instance field initialisers such as bundle
        // run only once the superclass constructor has finished.
        super(compoundView, clientConfig, TrnFromArapdtl.class, TrnFromArapdtlDBT.class, "ARAPDTL", "SDRNN");
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("docId", String.class);
        // The document id criterion uses LIKE, so the value the user enters is matched as a
        // pattern.
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docDate", Date.class);
        // The document date criterion is a lower bound: rows dated on or after the entered date.
        criteriaItem.setKeyWord(">=");
        preloadedCriteriaItems.add(criteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // A new map is built on each call; each key is a field name paired with the lookup list
        // offered for it.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        return customizeLOVBeans;
    }

    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException if the key is absent from the
        // "sdrnn" bundle.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_ARAPDTL"));
    }
}
