/*
 * Configures a transfer action that pulls TrnGrFromSp rows, loaded by TrnGrFromSpDBT, into the
 * current document. It hands DefaultTransferAction three LIKE search fields, four display
 * transforms and five pick lists, and takes its menu name from the "grn" bundle. Each setup method
 * returns a new collection on every call. The constructor passes the codes "SPN" and "GRN" on
 * unchanged.
 */
package com.solrolin.app.grn;

import com.bririren.beans.TrnGrFromSp;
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
 * Transfers the lines of supplier shipments (SPN, made from purchase orders) into this receipt,
 * read through TrnGrFromSpDBT: the receipt's supplier, currency and tax, stores of this location.
 */
class TransferFromSpAction extends DefaultTransferAction {

    /**
     * Read in the constructor body, after field initialization. A missing ACTION_TRANSFER_FROM_SP
     * key makes construction throw MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("grn", BundleControl.getAppBundleControl());

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> result = new HashSet<CriteriaItem>();
        // Empty search fields for the user to fill.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        result.add(docIdCriteriaItem);
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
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
        // Name transforms for location, organisation, store and unit, so the list can show names
        // next to the ids.
        result.add(PQMarks.EpLoc_Name());
        result.add(PQMarks.EpOrg_Name());
        result.add(PQMarks.Storemas_Name());
        result.add(PQMarks.Stkuom_UomIdName());
        return result;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> result = new HashMap<String, LOVBean>();
        // orgId uses ORGSELF and storeId uses STOREMASLOC. The location, stock and unit pick lists
        // are the same ones the hand-held transfer uses.
        result.put("locId", LOVBeanMarks.LOCASSIGN());
        result.put("orgId", LOVBeanMarks.ORGSELF());
        result.put("storeId", LOVBeanMarks.STOREMASLOC());
        result.put("stkId", LOVBeanMarks.STKMAS());
        result.put("uomId", LOVBeanMarks.STKUOM());
        return result;
    }

    public TransferFromSpAction(final View compoundView, final Properties appSettings) {
        // TrnGrFromSpDBT is the loader named here, so its query decides which shipment lines
        // appear. "SPN" and "GRN" are handed to DefaultTransferAction as given.
        super(compoundView, appSettings, TrnGrFromSp.class, TrnGrFromSpDBT.class, "SPN", "GRN");
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SP"));
    }
}
