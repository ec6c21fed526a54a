/*
 * Configures a Swing transfer action built on DefaultTransferAction. The constructor hands the
 * superclass the TrnValueadjFromInvval bean class, the TrnValueadjFromInvvalFromInvinDBT class and
 * the codes "INVVAL" and "VALUEADJN". It then sets the action's display name from the "valueadjn"
 * resource bundle. Three overridden setup methods each build and return a new collection on every
 * call: one preloaded stkId criterion, an ordered list of transform supports, and a map from field
 * names to list-of-values beans.
 */
package com.solrolin.app.valueadjn;

import com.bririren.beans.TrnValueadjFromInvval;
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

class TransferFromInvvalAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Returns a new set on each call that holds a single criterion on the String field stkId,
        // so callers may change it without affecting later calls.
        Set<CriteriaItem> preloadedCriteriaItems;
        preloadedCriteriaItems = new HashSet<>();
        CriteriaItem stkIdCriteriaItem;
        stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        // The keyword is stored with a space on each side, so the CriteriaItem receives exactly "
        // LIKE "; trimming it changes the string passed on.
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports;
        // ArrayList keeps insertion order: one SystemConstantMarks entry first, then twenty
        // PQMarks entries, 21 in all.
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
        // This list has both Stkmas_NameLang and Stkmas_Name; the batch action's list has only the
        // first.
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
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
        Map<String, LOVBean> customizeLOVBeans;
        // HashMap keeps no order; 13 field names each map to one LOV bean, and a repeated key
        // would silently replace the earlier bean.
        customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("valareaId", LOVBeanMarks.VALAREA());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        // orgId uses ORGSELF rather than an ORG-named bean, unlike the other keys, which follow
        // the STK or VALAREA pattern.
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
     * Reads bundle, so it may only run once field initializers have finished; the constructor
     * calls it after super(...) returns.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVVAL"));
    }
    
    /**
     * Java runs this initializer after the superclass constructor returns and before the rest of
     * this constructor, so any code running inside super(...) would still see it null. getString
     * throws MissingResourceException for an absent key.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("valueadjn", BundleControl.getAppBundleControl());
    
    public TransferFromInvvalAction(View compoundView, Properties clientConfig) {
        // Besides the view and client config, it passes the bean class, the DBT class and two code
        // strings, in that order.
        super(compoundView, clientConfig, TrnValueadjFromInvval.class, TrnValueadjFromInvvalFromInvinDBT.class, "INVVAL", "VALUEADJN");
        postInit();
    }
}
