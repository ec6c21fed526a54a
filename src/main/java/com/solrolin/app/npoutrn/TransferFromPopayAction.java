/*
 * Sets up the transfer of TrnFromSpmasPo rows, read by TrnFromSpmasPoDBT. The constructor passes
 * the bean and loader classes and the SPMASPO and NPOUTN codes to DefaultTransferAction, and then
 * postInit names the action from the bundle. The overrides preset the location filter from the
 * application home, add display names for location and organisation, and register four lookup
 * lists. setupSecurityControl returns a new DefaultSecurityControl on every call.
 */
package com.solrolin.app.npoutrn;

import com.bririren.beans.TrnFromSpmasPo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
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
 * Transfers supplier payment documents into this application, offering location, document and name
 * as search criteria.
 */
class TransferFromPopayAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The home is read again on each call, so the preset location follows whatever home the
        // action holds at that moment.
        final ApplicationHome applicationHome = super.getApplicationHome();

        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        // Location is preset to the current location with an exact match so the list starts
        // filtered to it.
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // Document id and name have LIKE operators but no value, so they show as empty filters for
        // the user to fill.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Adds display names for location and organisation codes in the result list.
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are the bean property names that get a lookup list.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        // The location lookup uses LOCOFORG here, not the LOC list that the ledger transfer
        // registers.
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCOFORG());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        return customizeLOVBeans;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        // A new control is built each time; the action keeps no instance of its own.
        return new DefaultSecurityControl();
    }
    /**
     * Declared before the constructor body runs, so postInit can read the action label from it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("npoutn", BundleControl.getAppBundleControl());

    /**
     * Reads bundle, so it may only run once field initialisers have finished, which is why the
     * constructor calls it after super.
     */
    private void postInit() {
        final String prefix = "ACTION_TRANSFER_";
        // The key is built as ACTION_TRANSFER_FROM_POPAY. An absent key throws
        // MissingResourceException out of the constructor.
        putValue(Action.NAME, bundle.getString(prefix + "FROM_POPAY"));
    }

    public TransferFromPopayAction(View view, Properties properties) {
        // Source bean and its transfer handler, followed by the source and target application
        // codes.
        super(view, properties, TrnFromSpmasPo.class, TrnFromSpmasPoDBT.class, "SPMASPO", "NPOUTN");
        postInit();
    }
}
