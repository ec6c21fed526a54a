/*
 * Sets up a transfer action whose source rows are TrnFromBomlist beans loaded by
 * TrnFromBomlistDBT. The constructor passes these classes with the "BOMLIST" and "SON" codes to
 * the base transfer action. postInit then sets the action label from the bundle and installs a new
 * DefaultSecurityControl. The three setup methods give the base class its configuration: no preset
 * criteria, the display transforms for names and coded flags, and the list-of-values beans for
 * lookup fields.
 */
package com.solrolin.app.son2;

import com.bririren.beans.TrnFromBomlist;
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

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransferFromBomlistAction extends DefaultTransferAction {

    public TransferFromBomlistAction(View compoundView, Properties clientConfig) {
        // Field initializers, including bundle, run right after super returns, so postInit can use
        // the bundle safely here.
        super(compoundView, clientConfig, TrnFromBomlist.class, TrnFromBomlistDBT.class, "BOMLIST", "SON");
        postInit();
    }

    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // No criteria are preset; each call returns a new, empty, mutable set.
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        return preloadedCriteriaItems;
    }

    public List<TransformSupport> setupTransformSupports() {
        // A new list on each call. PQMarks entries turn stock, option, attribute and organisation
        // ids into readable names or descriptions, and SystemConstantMarks entries decode the
        // flag, line-type, status and BOM-type codes; entries stay in the order added.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_Model());
        customizeTransformSupports.add(PQMarks.Optmas_Description());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(SystemConstantMarks._LeafFlg());
        customizeTransformSupports.add(SystemConstantMarks._FixFlg());
        customizeTransformSupports.add(SystemConstantMarks._GenFlg());
        customizeTransformSupports.add(SystemConstantMarks._StopFlg());
        customizeTransformSupports.add(SystemConstantMarks.Bommat_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Bommas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Bommas_BomType());
        return customizeTransformSupports;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names of the transferred rows. stkId and refStkId both use the STKMAS
        // list, and the five stkattr fields each use their own "ALL" detail list. A field with no
        // key here gets no list of values from this map.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("rootStkId", LOVBeanMarks.BOMMAS());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("optId", LOVBeanMarks.OPTMAS());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        return customizeLOVBeans;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BOM"));
        // A fresh DefaultSecurityControl is made for each action instance and set as its transfer
        // security control.
        final DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    private static final Log LOG = LogFactory.getLog(TransferFromBomlistAction.class);
    /**
     * Loaded through the application bundle control, unlike the library control used by
     * SomasAdjustInsufficientQtyAction for the same "son" bundle name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son", BundleControl.getAppBundleControl());
}
