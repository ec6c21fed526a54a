/*
 * Configures a transfer action whose superclass does the transfer work, by supplying the bean
 * class, the DBT class and two codes to the superclass constructor. The overrides give the
 * superclass an empty preloaded criteria set, five display transforms and four lookup lists keyed
 * by property name. After construction, postInit replaces the action's name with localized text
 * from the "jvn" bundle.
 */
package com.solrolin.app.jvn;

import com.bririren.beans.TrnFromCogsaccu;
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

class TransferFromCogsaccuAction1 extends DefaultTransferAction { 
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A new empty set each call, so this action preloads no criteria of its own.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        // The customer-name transform pairs with the "custId" lookup list registered in
        // setupLOVBeans.
        customizeTransformSupports.add(PQMarks.Customer_Name());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names; each maps to the lookup list offered for that field, e.g.
        // "orgId" to the organisation list.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("srcCode", LOVBeanMarks.EPAPP());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        return customizeLOVBeans;
    }
    
    /**
     * Instance initializers run only after the superclass constructor returns, so this bundle is
     * null during super(...) and ready by the time postInit runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jvn", BundleControl.getAppBundleControl());
    
    private void postInit() {
        // ResourceBundle.getString throws MissingResourceException if the key is absent from the
        // bundle.
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_COGS"));
    }

    public TransferFromCogsaccuAction1(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromCogsaccu.class, TrnFromCogsaccuDBT.class, "COGSACCU", "JVN");
        // Must follow super(...) so that bundle has been assigned.
        postInit();
    }

}
