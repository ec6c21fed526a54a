/*
 * Configures a DefaultTransferAction for SQC source documents. It uses the same TrnWhbintrnFromDoc
 * row bean as the GR action, with TrnWhbintrnFromDocSqcDBT and the string codes SQCN and
 * WHBINTRNN. Its criteria and pickers match the GR action's. Its transformer list holds the same
 * entries, with the EpOrg and Stkuom lookups in a different order. The constructor loads the
 * whbintrnn bundle after the super call and then sets the name. Each setup method returns a newly
 * built collection on every call.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.beans.TrnWhbintrnFromDoc;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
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

import javax.swing.Action;

class TransferFromSqcAction extends DefaultTransferAction {
    
    /**
     * Three LIKE criteria with no value: docId, name and remark. The HashSet does not keep this
     * order.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        CriteriaItem criteriaItem;
        
        criteriaItem = new CriteriaItem("docId", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        
        return preloadedCriteriaItems;
    }
    
    
    /**
     * List order is kept. Unlike the GR action, EpOrg_Name comes before the two Stkuom lookups
     * here.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }
    
    /**
     * Gives the same key-to-picker pairs as the GR action, just put in another order, and a
     * HashMap ignores that order anyway. uomId and uom share STKUOM.
     */
    @Override
    public Map<String, com.bririren.framework.LOVBean> setupLOVBeans() {
        Map<String, com.bririren.framework.LOVBean> customizeLOVBeans = new HashMap<String, com.bririren.framework.LOVBean>();
        
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkattr1",LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2",LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3",LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4",LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5",LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("storeId",LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId",LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        return customizeLOVBeans;
    }
    
    /**
     * Action.NAME is the same constant as the AbstractAction.NAME used by the sibling actions,
     * because AbstractAction implements Action.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SQC"));
    }
    
    /**
     * Set once in the constructor and read only by postInit.
     */
    private final ResourceBundle bundle;
    
    public TransferFromSqcAction(View compoundView, Properties clientConfig) {
        // The base constructor runs before bundle is assigned.
        super(compoundView, clientConfig, TrnWhbintrnFromDoc.class, TrnWhbintrnFromDocSqcDBT.class, "SQCN", "WHBINTRNN");
        bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());
        // Must follow the bundle assignment, since postInit reads bundle.
        postInit();
    }
    
}
