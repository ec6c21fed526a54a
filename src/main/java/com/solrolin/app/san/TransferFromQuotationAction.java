/*
 * Configures the generic transfer action for quotation lines. The constructor passes
 * TrnSoFromQuot, its loader and the QUOTN and SAN codes to DefaultTransferAction, then labels the
 * action from the san bundle. The base class calls the setup methods for four search fields
 * (document id, earliest date, stock id and name) and five pick lists. The rows offered are then
 * narrowed further by TrnSoFromQuotDBT.
 */
package com.solrolin.app.san;

import com.bririren.beans.TrnSoFromQuot;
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
 * Transfers TrnSoFromQuot rows ("QUOTN") into this document ("SAN") through TrnSoFromQuotDBT.
 */
class TransferFromQuotationAction extends DefaultTransferAction {

    /**
     * The bundle is loaded once the super constructor has returned, so postInit can use it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());

    public TransferFromQuotationAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnSoFromQuot.class, TrnSoFromQuotDBT.class, "QUOTN", "SAN");
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        // Text fields use LIKE, so the user can type a pattern rather than an exact value.
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        // docDate uses >= and acts as a lower bound: only quotations dated on or after the entered
        // date match.
        criteriaItem = new CriteriaItem("docDate", Date.class);
        criteriaItem.setKeyWord(">=");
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
        // Keys name the bean fields; each gets the pick list from the matching LOVBeanMarks
        // factory.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        return customizeLOVBeans;
    }

    private void postInit() {
        // Action.NAME sets the Swing label; a missing bundle key throws MissingResourceException
        // at construction.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_QUOTATION"));
    }
}
