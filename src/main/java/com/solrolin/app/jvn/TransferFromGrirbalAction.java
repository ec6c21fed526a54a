/*
 * Sets up a transfer action by passing the TrnFromGrirbal bean class, its DBT class and two codes
 * to the superclass constructor. The overrides supply an empty preloaded criteria set, five
 * display transforms and four lookup lists keyed by property name. Once construction finishes,
 * postInit sets the action's name from the "jvn" resource bundle.
 */
package com.solrolin.app.jvn;

import com.bririren.beans.TrnFromGrirbal;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

class TransferFromGrirbalAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A new empty set is returned on each call, so no criteria are preloaded here.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        // The supplier-name transform pairs with the "suppId" lookup list registered below.
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Maps bean property names to their lookup lists, e.g. "suppId" to the supplier list.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("srcCode", LOVBeanMarks.EPAPP());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        return customizeLOVBeans;
    }

    /**
     * This is assigned after the superclass constructor returns and before the rest of this
     * class's constructor runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jvn", BundleControl.getAppBundleControl());

    private void postInit() {
        // getString throws MissingResourceException when the key is missing.
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_GRIRBAL"));
    }

    public TransferFromGrirbalAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromGrirbal.class, TrnFromGrirbalDBT.class, "GRIRBAL", "JVN");
        // Runs after super(...) because bundle is only initialized at that point.
        postInit();
    }

}
