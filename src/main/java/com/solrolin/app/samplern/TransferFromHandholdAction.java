/*
 * Configures a DefaultTransferAction subclass for TrnFromHandhold records paired with
 * TrnFromHandholdDBT, passing the codes "HANDHOLD" and "SAMPLERN" to the superclass. Each
 * overridden setup hook builds a fresh collection every time it is called. These are the preloaded
 * query criteria on status and four text fields, an ordered list of TransformSupport entries, a
 * map from field names to LOV pickers, and a DefaultSecurityControl that ties price fields to
 * privilege codes. The constructor runs the superclass constructor first, then loads the resource
 * bundle, and only then sets the action's display name from it.
 */
package com.solrolin.app.samplern;

import com.bririren.beans.TrnFromHandhold;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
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

class TransferFromHandholdAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        super.getApplicationHome();
        
        Set<CriteriaItem> preloadedCriteriaItems;
        CriteriaItem statusFlgCriteriaItem;
        CriteriaItem docIdCriteriaItem;
        CriteriaItem nameCriteriaItem;
        CriteriaItem remarkCriteriaItem;
        CriteriaItem stkIdCriteriaItem;
        
        // A HashSet has no defined iteration order, so the order in which the items are added
        // below is not kept.
        preloadedCriteriaItems = new HashSet<>();
        
        // Status criterion on a Character field with the NOT IN keyword; the two addValue calls
        // give it a list of two values, E and P.
        statusFlgCriteriaItem = new CriteriaItem("status", Character.class);
        statusFlgCriteriaItem.setKeyWord(" NOT IN ");
        statusFlgCriteriaItem.addValue(new Character('E'));
        statusFlgCriteriaItem.addValue(new Character('P'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        // This and the three text criteria after it carry only the LIKE keyword and no preset
        // value, so they are preloaded without a value.
        docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports;
        
        // An ArrayList keeps entries in the order added, so Stkmas_NameLang stays ahead of
        // Stkmas_Name at the end of the list.
        customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(SystemConstantMarks.HhSaleMas_Status());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks._PickFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans;
        
        // Keys are field names, and no key repeats, so no put replaces an earlier one; "uom" and
        // "uomId" each get the result of their own STKUOM() call.
        customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl;
        
        // Each registerPrivilege call pairs a field name with a privilege code: four fields share
        // SALEPRICE and listPrice alone uses LISTPRICE.
        securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "SALEPRICE");
        securityControl.registerPrivilege("discChr", "SALEPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        securityControl.registerPrivilege("lineTotalNet", "SALEPRICE");
        return securityControl;
    }
    
    /**
     * Called only from the constructor after the bundle is assigned; run any earlier, the final
     * field would still be null. getString throws MissingResourceException if the key is absent.
     */
    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_HANDHOLD"));
    }
    
    /**
     * Final, so it is assigned exactly once, in the constructor, before postInit reads it.
     */
    private final ResourceBundle bundle;

    /**
     * Java requires the superclass constructor to run first, so the bundle is loaded only after it
     * returns; it comes from the "quotn" base name through the application's bundle control.
     */
    public TransferFromHandholdAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromHandhold.class, TrnFromHandholdDBT.class, "HANDHOLD", "SAMPLERN");
        this.bundle = ResourceBundle.getBundle("quotn", BundleControl.getAppBundleControl()); 
        this.postInit();
    }
}
