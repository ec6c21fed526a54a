/*
 * Configures a transfer action for TrnWobatchFromSobo records and supplies the parts the inherited
 * DefaultTransferAction needs; it does no transfer work itself. The constructor passes the bean
 * class, TrnWobatchFromSoboDBT and the codes "BO" and "WOBATCHN" to the superclass. It then labels
 * the action from the wobatchn bundle. The setup methods are not called here. Each one builds a
 * fresh collection on every call: search criteria, display transforms, lookup lists keyed by field
 * name, and a security control.
 */
package com.solrolin.app.wobatchn;

import com.bririren.beans.TrnWobatchFromSobo;
import com.bririren.framework.ApplicationHome;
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

class TransferFromSoboAction extends DefaultTransferAction {
    
    /**
     * Two criteria carry fixed values, so they always narrow the search: the location taken from
     * the application home and a status flag of 'E', both compared with "=". The LIKE items for
     * docId, name and remark are added with no value. The result is a HashSet, so the order of
     * adding is not kept.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);
        
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        // The keyword strings are passed exactly as written, with their surrounding spaces (" LIKE
        // " versus "="), so keep that spacing when adding items.
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);
        
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        
        return preloadedCriteriaItems;
    }

    /**
     * The list keeps its insertion order: the two system-constant transforms come first, then the
     * org name, then the stock attribute, store, unit, brand, category, charset, customer and
     * stock-name lookups.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_Type());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_Source());
        
        customizeTransformSupports.add(PQMarks.EpOrg_Name());                
        
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());        
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.Csmas_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        
        return customizeTransformSupports;
    }

    /**
     * Keys are bean field names, each tied to the lookup list for that field. A HashMap keeps one
     * entry per key, so putting the same key twice would replace the first bean. The stkattrNId
     * keys use the attribute lists, while the bare stkattrN keys use the DTLALL lists.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        
        customizeLOVBeans.put("stkId",          LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId",          LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1Id",     LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id",     LOVBeanMarks.STKATTR2());        
        customizeLOVBeans.put("stkattr3Id",     LOVBeanMarks.STKATTR3()); 
        customizeLOVBeans.put("stkattr4Id",     LOVBeanMarks.STKATTR4()); 
        customizeLOVBeans.put("stkattr5Id",     LOVBeanMarks.STKATTR5());
        customizeLOVBeans.put("stkattr1",       LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2",       LOVBeanMarks.STKATTR2DTLALL());        
        customizeLOVBeans.put("stkattr3",       LOVBeanMarks.STKATTR3DTLALL()); 
        customizeLOVBeans.put("stkattr4",       LOVBeanMarks.STKATTR4DTLALL()); 
        customizeLOVBeans.put("stkattr5",       LOVBeanMarks.STKATTR5DTLALL());    
        
        customizeLOVBeans.put("orgId",          LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("storeId",        LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("brandId",        LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id",         LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id",         LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id",         LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id",         LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id",         LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id",         LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id",         LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id",         LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("csId",           LOVBeanMarks.CSMAS());
        
        return customizeLOVBeans;
    }

    /**
     * A new DefaultSecurityControl is created on each call; nothing is cached between calls.
     */
    public SecurityControl setupSecurityControl() {    
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        return securityControl;
    }
        
    /**
     * This runs from the constructor body, by which point the bundle field below has already been
     * initialised, because instance initialisers complete as soon as super(...) returns.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_SOBO"));
    }
    /**
     * The bundle is loaded once per instance with the application bundle control. A missing bundle
     * or a missing ACTION_TRANSFER_FROM_SOBO key throws MissingResourceException, so construction
     * fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("wobatchn", BundleControl.getAppBundleControl());
        
    public TransferFromSoboAction(View compoundView, Properties clientConfig) {
        // Any setup method the superclass calls from its own constructor runs before bundle is
        // set, so none of those methods may read bundle.
        super(compoundView, clientConfig, TrnWobatchFromSobo.class, TrnWobatchFromSoboDBT.class, "BO", "WOBATCHN");
        postInit();
    }
}
