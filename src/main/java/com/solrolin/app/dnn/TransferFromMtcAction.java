/*
 * Configures the delivery-note transfer from MTC rows, handing TrnFromMtc, TrnFromMtcDBT and the
 * codes "MTC" and "DNN" to the superclass. Its setup matches the consignment transfer field for
 * field: LIKE fields for docId, stkId, name and remark, organisation and location name lookups,
 * one locId pick list, and allowAutoQuery fixed at true. postInit, called last from the
 * constructor, sets the caption and a new DefaultSecurityControl.
 */
package com.solrolin.app.dnn;

import com.bririren.beans.TrnFromMtc;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

/**
 * Transfers mill test certificate (MTC) lines onto the delivery note lines.
 */
class TransferFromMtcAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Every array entry gets the same String type and LIKE keyword, so a new search field
        // needs only its name added.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Offered empty, for the user to fill in.
        for (String fieldName : new String[]{"docId", "stkId", "name", "remark"}) {
            CriteriaItem criteriaItem = new CriteriaItem(fieldName, String.class);
            criteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(criteriaItem);
        }
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
        transformSupports.add(PQMarks.EpOrg_Name());
        transformSupports.add(PQMarks.EpLoc_Name());
        return transformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
        // locId takes the plain LOC list, as in the consignment transfer.
        lovBeans.put("locId", LOVBeanMarks.LOC());
        return lovBeans;
    }

    /**
     * Returns true regardless of state.
     */
    protected boolean allowAutoQuery() {
        return true;
    }

    /**
     * bundle is declared below but is assigned by its initializer before the constructor body
     * calls this method.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_MTC"));
        // A separate control per instance, with no privileges registered on it here.
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getAppBundleControl());

    public TransferFromMtcAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromMtc.class, TrnFromMtcDBT.class, "MTC", "DNN");
        postInit();
    }
}
