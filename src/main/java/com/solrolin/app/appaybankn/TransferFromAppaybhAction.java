/*
 * Sets up a transfer that picks source documents as TrnGiroFromAppaybh rows, loaded by
 * TrnGiroFromAppaybhDBT, and brings them into the APPAYBANKN document. The parent action is given
 * the source bean, the loader and the two document codes. The methods here supply the preset
 * search criteria, the display transforms and the value lists for the pick screen. postInit then
 * sets the label and the security control once the parent is built.
 */
package com.solrolin.app.appaybankn;

import com.bririren.beans.TrnGiroFromAppaybh;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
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
 * Transfers AP payment documents (APPAYBH) into the bank payment file as its lines.
 */
class TransferFromAppaybhAction extends DefaultTransferAction {

    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Only documents with statusFlg 'E' are offered. The docId and remark criteria are added
        // with LIKE but no value, so they are left to be filled in.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        return preloadedCriteriaItems;
    }

    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> transformSupports = new ArrayList<TransformSupport>();
        // Code and id columns are shown as readable values: the status flag through system
        // constants, and the location, organisation and user through their name lookups.
        transformSupports.add(SystemConstantMarks._StatusFlg());
        transformSupports.add(PQMarks.EpLoc_Name());
        transformSupports.add(PQMarks.EpOrg_Name());
        transformSupports.add(PQMarks.EpUser_Name());
        return transformSupports;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        // Only locId and userId get value lists; the other criteria have none.
        Map<String, LOVBean> lovBeans = new HashMap<String, LOVBean>();
        lovBeans.put("locId", LOVBeanMarks.LOC());
        lovBeans.put("userId", LOVBeanMarks.USER());
        return lovBeans;
    }

    protected boolean allowAutoQuery() {
        return true;
    }

    private void postInit() {
        // The label comes from the appaybankn bundle under the key ACTION_TRANSFER_FROM_APPAYBH.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_APPAYBH"));
        // The transfer uses a plain DefaultSecurityControl, not AppaybankSecurityControl.
        super.setTransferSecurityControl(new DefaultSecurityControl());
    }

    /**
     * This is a field initializer, so the bundle is loaded before the constructor body calls
     * postInit.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybankn", BundleControl.getAppBundleControl());

    public TransferFromAppaybhAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnGiroFromAppaybh.class, TrnGiroFromAppaybhDBT.class, "APPAYBH", "APPAYBANKN");
        // postInit runs after the parent constructor, so putValue and the bundle are both ready
        // when it is called.
        postInit();
    }
}
