/*
 * Configures a DefaultTransferAction for TrnFromBo rows loaded through TrnFromBoDBT, passing it
 * the codes "BO" and "PRNN". The framework calls the three setup methods to obtain preset search
 * criteria, name transforms and list-of-values pickers for this transfer. The criteria start
 * filtered to the default store of the user's location and leave name and stock-id LIKE filters
 * empty for the user to fill. The constructor hands the classes and codes to the superclass and
 * then sets the action's display name from the "prnn" resource bundle. The bundle field must be
 * initialised before postInit reads it.
 */
package com.solrolin.app.prnn;

import com.bririren.beans.TrnFromBo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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

class TransferFromBoAction extends DefaultTransferAction {
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        final ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> criteriaItems = new HashSet<CriteriaItem>();
        // Uses the application home's location id to choose the store that the criteria start on.
        final String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId());
        // An equality criterion on storeId, already filled with the default store, so the first
        // search is limited to that store.
        CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        storeIdCriteriaItem.setValue(storeId);
        criteriaItems.add(storeIdCriteriaItem);
        
        // The name and stkId criteria carry a LIKE keyword but no value, so they filter only once
        // a pattern is entered.
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        criteriaItems.add(nameCriteriaItem);
        
        CriteriaItem stkIdItem = new CriteriaItem("stkId", String.class);
        stkIdItem.setKeyWord(" LIKE ");
        criteriaItems.add(stkIdItem);
        
        return criteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // A list keeps the order of the adds below, so the framework receives the transforms in
        // exactly this order.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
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
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names and values are the pickers offered for them; stkattr1 to stkattr5
        // use the DTLALL variants, while stkattr1Id to stkattr5Id use the plain attribute lists.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        return customizeLOVBeans;
    }
    
    /**
     * Sets the action's visible name; it is called from the constructor after the superclass
     * constructor has finished.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BO"));
    }
    
    /**
     * Instance field initialisers run after super(...) returns and before the rest of the
     * constructor, so bundle is already loaded when postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());

    /**
     * Creates a new instance of TransferFromBoAction
     */
    public TransferFromBoAction(View compoundView, Properties clientConfig) {
        // Passes the row bean class, its DBT class and the two codes; the superclass decides how
        // they are used.
        super(compoundView, clientConfig, TrnFromBo.class, TrnFromBoDBT.class, "BO", "PRNN");
        // Must come after super(...), since the bundle field is not initialised until the
        // superclass constructor has returned.
        postInit();
    }
}
