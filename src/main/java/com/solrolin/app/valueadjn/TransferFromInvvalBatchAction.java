/*
 * Sets up a Swing transfer action on DefaultTransferAction, built like TransferFromInvvalAction
 * but with the TrnValueadjFromInvvalBatch bean, the TrnValueadjFromInvvalBatchDBT class and the
 * code "BATCH" in place of "INVVAL". The action name comes from the
 * ACTION_TRANSFER_FROM_INVVAL_BATCH key of the "valueadjn" bundle, set once the superclass
 * constructor returns. Each setup method returns a new collection: one stkId criterion, an ordered
 * list of transform supports, and a field-to-LOV-bean map.
 */
package com.solrolin.app.valueadjn;

import com.bririren.beans.TrnValueadjFromInvvalBatch;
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
import javax.swing.Action;

class TransferFromInvvalBatchAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A new set is built per call with only the stkId criterion; a HashSet relies on
        // CriteriaItem equality should more items be added.
        Set<CriteriaItem> preloadedCriteriaItems;
        preloadedCriteriaItems = new HashSet<>();
        CriteriaItem stkIdCriteriaItem;
        stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        // Stored with surrounding spaces exactly as " LIKE ".
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Twenty entries in insertion order; unlike the single-item action it has Stkmas_NameLang
        // but no Stkmas_Name entry.
        List<TransformSupport> customizeTransformSupports;
        customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatusqc_StatusFlg());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Valarea_Name());
        // This is the only stock-master name entry in this list.
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Thirteen keys, each a field name mapped to one LOV bean; a duplicate key would overwrite
        // the earlier value, and iteration order is not fixed.
        Map<String, LOVBean> customizeLOVBeans;
        customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("valareaId", LOVBeanMarks.VALAREA());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());        
        return customizeLOVBeans;
    }

    /**
     * Uses bundle, which is only initialized after super(...) completes, so this call must stay
     * after the superclass constructor.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVVAL_BATCH"));
    }
    
    /**
     * Field initializers run after super(...) returns, so code running during superclass
     * construction would see this as null.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("valueadjn", BundleControl.getAppBundleControl());
    
    public TransferFromInvvalBatchAction(View compoundView, Properties clientConfig) {
        // Argument order is view, client config, bean class, DBT class, then the codes "BATCH" and
        // "VALUEADJN".
        super(compoundView, clientConfig, TrnValueadjFromInvvalBatch.class, TrnValueadjFromInvvalBatchDBT.class, "BATCH", "VALUEADJN");
        postInit();
    }
    
}
