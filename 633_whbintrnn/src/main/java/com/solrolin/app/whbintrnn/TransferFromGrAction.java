/*
 * Configures a transfer action on top of DefaultTransferAction for the GR source. It declares the
 * search fields, the transformers for displayed values, the pickers for each field and a localized
 * button name. The constructor passes the row bean class TrnWhbintrnFromDoc, the
 * TrnWhbintrnFromDocGrDBT class and two string codes to the base class. It then loads the
 * whbintrnn bundle and sets the name from it. Each setup override builds a new collection on every
 * call, and none of them keeps state between calls.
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

import javax.swing.AbstractAction;

class TransferFromGrAction extends DefaultTransferAction {
    
    /**
     * Each criterion gets only a field name, a String type and the LIKE keyword, with no value
     * set. A HashSet does not keep insertion order, so callers see docId, name and remark in no
     * fixed order.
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
     * ArrayList keeps insertion order, so the three system-constant transformers come before the
     * PQMarks name lookups.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }
    
    /**
     * Keys are field names and each value is the picker for that field. The uom and uomId keys
     * both get STKUOM. A second put with the same key would replace the first.
     */
    @Override
    public Map<String, com.bririren.framework.LOVBean> setupLOVBeans() {
        Map<String, com.bririren.framework.LOVBean> customizeLOVBeans = new HashMap<String, com.bririren.framework.LOVBean>();
        
        customizeLOVBeans.put("locId", com.bririren.persistence.lov.LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", com.bririren.persistence.lov.LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("uom", com.bririren.persistence.lov.LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("storeId",LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId",LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("stkattr1",LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2",LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3",LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4",LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5",LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }
    
    /**
     * Reads from bundle, so it can only run after the constructor has assigned it. getString
     * throws MissingResourceException if the bundle has no ACTION_TRANSFER_FROM_GR key.
     */
    private void postInit() {
        putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_GR"));
    }
    
    /**
     * Set once in the constructor and read only by postInit.
     */
    private final ResourceBundle bundle;
    
    public TransferFromGrAction(View compoundView, Properties clientConfig) {
        // Java requires the super call first, so bundle is still unassigned while the base
        // constructor runs.
        super(compoundView, clientConfig, TrnWhbintrnFromDoc.class, TrnWhbintrnFromDocGrDBT.class, "GRN", "WHBINTRNN");
        bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());
        // Must stay after the bundle assignment, because postInit dereferences bundle and would
        // fail on null.
        postInit();
    }
    
}
