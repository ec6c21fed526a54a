/*
 * Configures the inherited transfer action for taking WON lines into a WORPTN document. The
 * constructor hands the row bean TrnWorptFromWo and the loader TrnWorptFromWoDBT to the superclass
 * and names the action from the worptn bundle. The three setup methods supply the search fields
 * offered first, the name lookups shown beside ids, and the pickers for the id fields, and each
 * returns a new collection on every call.
 */
package com.solrolin.app.worptn;

import com.bririren.beans.TrnWorptFromWo;
import com.bririren.framework.Block;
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
 * Transfers WON lines into this WORPTN document.
 */
public class TransferFromWoAction extends DefaultTransferAction {

    /**
     * Loaded when the instance is created, before the constructor body reads
     * ACTION_TRANSFER_FROM_WO from it; a missing bundle or key throws MissingResourceException at
     * that point.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("worptn", BundleControl.getAppBundleControl());

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> result = new HashSet<CriteriaItem>();
        // Empty search fields for the user to fill.
        final CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        result.add(docIdCriteriaItem);
        final CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        result.add(nameCriteriaItem);
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        result.add(stkIdCriteriaItem);
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        result.add(remarkCriteriaItem);
        return result;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> result = new ArrayList<TransformSupport>();
        result.add(PQMarks.EpLoc_Name());
        result.add(PQMarks.EpOrg_Name());
        result.add(PQMarks.EpUser_Name());
        result.add(PQMarks.Stkuom_Name());
        return result;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> result = new HashMap<String, LOVBean>();
        // Keys are the row bean's property names, each tied to the LOVBean used to pick its value.
        result.put("stkId", LOVBeanMarks.STKMAS());
        result.put("locId", LOVBeanMarks.LOCASSIGN());
        result.put("userId", LOVBeanMarks.USER());
        result.put("uomId", LOVBeanMarks.STKUOM());
        result.put("orgId", LOVBeanMarks.ORGSELF());
        return result;
    }

    public TransferFromWoAction(final View compoundView, final Block block, final Properties appSettings) {
        // TrnWorptFromWoDBT is passed as a class, not an instance; it builds its query from the
        // destination bean that this transfer puts into the context.
        super(compoundView, block, appSettings, TrnWorptFromWo.class, TrnWorptFromWoDBT.class, "WON", "WORPTN");
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_WO"));
    }
}
