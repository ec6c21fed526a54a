/*
 * Configures the action that copies warehouse summary rows into a bin transfer. No criteria are
 * preloaded, a fixed list of transform supports supplies display names for organisation, bin,
 * unit, warehouse, owner, brand, category, stock and SKU codes, and pick lists are keyed by
 * property name. The constructor hands the summary bean class, its buffering thread class and the
 * two codes to the parent, then sets the action's label from the whbintrnn bundle.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.beans.TrnWhbintrnFromWhSummary;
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

import javax.swing.AbstractAction;

class TransferFromWhAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A fresh empty set on each call, so this action adds no preset filters to the source
        // query.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Each call builds a new list, so a caller may change the returned list without affecting
        // later calls.
        final List<TransformSupport> customizeTransformSupports = new ArrayList<>();

        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Whbinmas_Remark());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.Whowner_Name());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());

        return (customizeTransformSupports);
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names; uomId and uom share the same stock unit pick list, while
        // each of the five attribute fields gets its own detail list.
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<>();

        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("whbinId", LOVBeanMarks.WHBINMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("whownerId", LOVBeanMarks.WHOWNER());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());

        return (customizeLOVBeans);
    }

    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException if the ACTION_TRANSFER_FROM_WH
        // key is absent from the bundle.
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_WH"));
    }
    /**
     * Field initializers run after the parent constructor returns and before the rest of this
     * constructor's body, so the bundle is already loaded when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());

    public TransferFromWhAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnWhbintrnFromWhSummary.class, TrnWhbintrnFromWhSummaryDBT.class, "WHSUMMARY", "WHBINTRNN");

        postInit();
    }
}
