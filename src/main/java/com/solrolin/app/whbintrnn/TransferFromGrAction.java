/*
 * Configures a transfer action whose rows are TrnWhbintrnFromDoc beans read through
 * TrnWhbintrnFromDocGrDBT, passing the codes "GRN" and "WHBINTRNN" to DefaultTransferAction. Once
 * the base constructor returns, postInit labels the action from the whbintrnn bundle and attaches
 * a DefaultSecurityControl. Each setup override returns a newly built collection on every call:
 * LIKE criteria on docId, name and remark; transform supports that mix system-constant and PQMarks
 * entries; and LOV beans keyed by field name.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.beans.TrnWhbintrnFromDoc;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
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
import javax.swing.AbstractAction;

class TransferFromGrAction extends DefaultTransferAction {
    
    public TransferFromGrAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnWhbintrnFromDoc.class, TrnWhbintrnFromDocGrDBT.class, "GRN", "WHBINTRNN");
        // The bundle field is initialized between the super call and this line, so postInit can
        // read it even though it is declared at the end of the class.
        postInit();
    }
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Each criterion is a String field whose keyword is set to " LIKE ", with the surrounding
        // spaces kept. To add another searchable text field, create the item, set its keyword and
        // add it to the set in the same way.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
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
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        // The system-constant transforms come first and the PQMarks name lookups follow. Both
        // Stkuom_UomName and Stkuom_UomIdName are included.
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_UnitWeightUom());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // "uom" and "uomId" are separate keys that share the STKUOM LOV. If a key were repeated,
        // HashMap would keep only the last bean put for it, with no error.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }
    
    private void postInit() {
        // A missing ACTION_TRANSFER_FROM_GR key in the whbintrnn bundle makes getString throw
        // MissingResourceException, which fails the constructor.
        putValue(AbstractAction.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_GR"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    /**
     * Loaded once per instance with the application bundle control. Only postInit uses it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());
}
