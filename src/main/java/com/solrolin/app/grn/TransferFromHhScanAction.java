/*
 * Configures a transfer action that pulls TrnHhScan rows, loaded by TrnHhScanDBT, into the current
 * document. It supplies three things to DefaultTransferAction: the search fields, the display
 * transforms and the pick lists. It also sets the action's menu name from the "grn" bundle. The
 * three setup methods build a new collection on each call and share no state. The constructor
 * passes the bean class, the loader class and the codes "HANDHOLD" and "GRN" on unchanged.
 */
package com.solrolin.app.grn;

import com.bririren.beans.TrnHhScan;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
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
 * Transfers the receipt scans of the hand-held terminals (types GR and GRN) into this receipt,
 * read through TrnHhScanDBT: items this organisation may use.
 */
class TransferFromHhScanAction extends DefaultTransferAction {

    /**
     * Loaded once per instance. Field initializers run before the constructor body, so the bundle
     * is ready there; a missing ACTION_TRANSFER_FROM_HH_SCAN key makes construction throw
     * MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> result = new HashSet<CriteriaItem>();
        // Empty search fields for the user to fill.
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        // Both fields use LIKE, so a value with wildcards matches partial stock ids and names. The
        // result is a HashSet, so the order of the fields is not fixed.
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        result.add(stkIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        result.add(nameCriteriaItem);
        return result;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> result = new ArrayList<TransformSupport>();
        // Only location-name and unit-name transforms are registered here, against four in
        // TransferFromSpAction.
        result.add(PQMarks.EpLoc_Name());
        result.add(PQMarks.Stkuom_UomIdName());
        return result;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> result = new HashMap<String, LOVBean>();
        // Each key is a field name mapped to the pick list offered for it.
        result.put("locId", LOVBeanMarks.LOCASSIGN());
        result.put("stkId", LOVBeanMarks.STKMAS());
        result.put("uomId", LOVBeanMarks.STKUOM());
        return result;
    }

    public TransferFromHhScanAction(final View compoundView, final Properties appSettings) {
        // The loader class given here decides which query fills the transfer list.
        super(compoundView, appSettings, TrnHhScan.class, TrnHhScanDBT.class, "HANDHOLD", "GRN");
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_HH_SCAN"));
    }
}
