/*
 * Configures a transfer action whose rows are TrnWhbintrnFromDoc beans read through
 * TrnWhbintrnFromDocSqcDBT, passing the codes "SQCN" and "WHBINTRNN" to DefaultTransferAction.
 * Once the base constructor returns, postInit labels the action from the whbintrnn bundle and
 * attaches a DefaultSecurityControl. Apart from the DBT class, the codes and the label key, the
 * setup overrides mirror TransferFromGrAction: the same three criteria, the same nine transforms
 * in a slightly different order, and the same twelve LOV keys and beans.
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

class TransferFromSqcAction extends DefaultTransferAction {
    
    public TransferFromSqcAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnWhbintrnFromDoc.class, TrnWhbintrnFromDocSqcDBT.class, "SQCN", "WHBINTRNN");
        // The bundle field initializer has already run when control reaches this line, so postInit
        // can read it.
        postInit();
    }
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // docId, name and remark are offered as String criteria, each with the keyword " LIKE "
        // and its spaces kept, exactly as in TransferFromGrAction.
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
        // The entries are the same as in TransferFromGrAction. Only the position of EpOrg_Name
        // differs: here it comes before the two Stkuom lookups.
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
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // A new map on each call. "uom" and "uomId" both point at STKUOM, and if a key were
        // repeated, HashMap would keep only the last bean put for it.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        return customizeLOVBeans;
    }
    
    private void postInit() {
        // A missing ACTION_TRANSFER_FROM_SQC key makes getString throw MissingResourceException,
        // which fails construction of the action.
        putValue(AbstractAction.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_SQC"));
        // Each instance gets its own control, which is handed to the base class without further
        // setup.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    /**
     * Loaded once per instance through the application bundle control. Only postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());
}
