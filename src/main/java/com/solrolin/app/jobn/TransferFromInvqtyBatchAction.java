/*
 * Configures a transfer action for job documents whose source rows are TrnFromInvqty beans read
 * through TrnFromInvqtyBatchDBT under the "BATCH" and "JOBN" codes. The parent
 * DefaultTransferAction receives this setup through overridden hooks: two text criteria matched
 * with LIKE, four name transforms, and value lists keyed by property name. The constructor then
 * labels the action from the "jobn" bundle.
 */
package com.solrolin.app.jobn;

import com.bririren.beans.TrnFromInvqty;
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
 * Transfers the batches of the stock on hand (BATCH) into a job's out line, read through TrnFromInvqtyBatchDBT.
 */
class TransferFromInvqtyBatchAction extends DefaultTransferAction {

    /**
     * Instance field initializers run after the super constructor returns but before the rest of
     * the constructor body, so the bundle is ready when the action name is set.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jobn", BundleControl.getAppBundleControl());

    /**
     * Builds a fresh HashSet on every call, so the two criteria have no fixed order.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final Set<CriteriaItem> result = new HashSet<CriteriaItem>();
        // Empty search fields for the user to fill.
        final CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        result.add(stkIdCriteriaItem);
        final CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        result.add(remarkCriteriaItem);
        return result;
    }

    /**
     * Transforms are returned in the order they are added here.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> result = new ArrayList<TransformSupport>();
        result.add(PQMarks.EpOrg_Name());
        result.add(PQMarks.Stkuom_Name());
        result.add(PQMarks.Storemas_Name());
        result.add(PQMarks.Projmas_Name());
        return result;
    }

    /**
     * Keys are bean property names, so a repeated key would replace the earlier list-of-values
     * bean.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> result = new HashMap<String, LOVBean>();
        result.put("stkId", LOVBeanMarks.STKMAS());
        result.put("suppId", LOVBeanMarks.SUPPLIER());
        result.put("uomId", LOVBeanMarks.STKUOM());
        result.put("storeId", LOVBeanMarks.STOREMASLOC());
        result.put("orgId", LOVBeanMarks.ORGSELF());
        result.put("projId", LOVBeanMarks.PROJMAS());
        return result;
    }

    public TransferFromInvqtyBatchAction(final View compoundView, final Block block, final Properties appSettings) {
        super(compoundView, block, appSettings, TrnFromInvqty.class, TrnFromInvqtyBatchDBT.class, "BATCH", "JOBN");
        // This runs after super returns, so the label overrides any NAME set earlier.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVQTY_BATCH"));
    }
}
