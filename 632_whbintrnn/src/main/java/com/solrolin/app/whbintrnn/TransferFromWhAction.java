/*
 * Configures a transfer action that reads TrnWhbintrnFromWhSummary rows through
 * TrnWhbintrnFromWhSummaryDBT, passing the codes "WHSUMMARY" and "WHBINTRNN" to
 * DefaultTransferAction. After the base constructor returns, postInit sets the action's display
 * name and attaches a security control. The three setup overrides each build a new collection on
 * every call: no preloaded criteria, the PQMarks transform supports, and the LOV beans keyed by
 * field name.
 */
package com.solrolin.app.whbintrnn;

import com.bririren.beans.TrnWhbintrnFromWhSummary;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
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

class TransferFromWhAction extends DefaultTransferAction {
    
    public TransferFromWhAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnWhbintrnFromWhSummary.class, TrnWhbintrnFromWhSummaryDBT.class, "WHSUMMARY", "WHBINTRNN");
        // Java runs the bundle field initializer after super(...) returns and before this line,
        // even though the field is declared last, so bundle is already set when postInit reads it.
        postInit();
    }
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        
        
        // The set is empty rather than null, so this source offers no preloaded search criteria,
        // unlike the document-based transfer actions in this package.
        return preloadedCriteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Every entry is a PQMarks lookup, and the list keeps the order in which they are added
        // here.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Whbinmas_Remark());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.Whowner_Name());
        customizeTransformSupports.add(PQMarks.Supplier3pl_Name());
        customizeTransformSupports.add(PQMarks.Customer3pl_Name());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Each key is a bean field name and maps to the LOV bean offered for that field. A new map
        // is built on each call, so changes a caller makes never reach later calls.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("whbinId", LOVBeanMarks.WHBINMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("whownerId", LOVBeanMarks.WHOWNER());
        customizeLOVBeans.put("supp3plId", LOVBeanMarks.SUPPLIER3PL());
        customizeLOVBeans.put("cust3plId", LOVBeanMarks.CUSTOMER3PL());
        return customizeLOVBeans;
    }
    
    private void postInit() {
        // getString throws MissingResourceException if the whbintrnn bundle has no
        // ACTION_TRANSFER_FROM_WH key, and that aborts construction of the action.
        putValue(AbstractAction.NAME, this.bundle.getString("ACTION_TRANSFER_FROM_WH"));
        // Each action instance gets its own DefaultSecurityControl, which is handed to the base
        // class with no further setup.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    /**
     * Loaded once per instance using the application bundle control. Only postInit reads it.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("whbintrnn", BundleControl.getAppBundleControl());
}
