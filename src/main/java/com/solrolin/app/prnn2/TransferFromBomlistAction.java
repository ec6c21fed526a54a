/*
 * Swing action that transfers bill-of-materials lines by configuring the inherited
 * DefaultTransferAction. The constructor passes the TrnFromBomlist bean, its TrnFromBomlistDBT
 * loader and two string keys to the superclass. postInit then sets the action's display name from
 * the prnn bundle and installs a DefaultSecurityControl. The three setup methods supply the
 * transfer's configuration: no preset criteria, a list of transform supports for display values,
 * and a map from field names to lookup beans.
 */
package com.solrolin.app.prnn2;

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

class TransferFromBomlistAction extends DefaultTransferAction{
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A fresh empty set means the transfer starts with no criteria filled in, unlike the POS
        // transfer, which presets docDate.
        return new HashSet<CriteriaItem>();
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // A new list is built on each call. Stock, organisation and option names come from PQMarks
        // entries, and the flag and type codes come from SystemConstantMarks entries.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_Model());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Optmas_Description());
        customizeTransformSupports.add(SystemConstantMarks._LeafFlg());
        customizeTransformSupports.add(SystemConstantMarks._FixFlg());
        customizeTransformSupports.add(SystemConstantMarks._GenFlg());
        customizeTransformSupports.add(SystemConstantMarks._StopFlg());
        customizeTransformSupports.add(SystemConstantMarks.Bommat_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Bommas_StatusFlg());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names of the transfer bean. stkId and rootStkId share the STKMAS lookup,
        // while refStkId uses the separate STKMASSALESINPUT lookup.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("rootStkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        customizeLOVBeans.put("optId", LOVBeanMarks.OPTMAS());
        return customizeLOVBeans;
    }
    
    private void postInit(){
        // postInit is called from the constructor after super returns, so bundle is already set
        // here, because instance field initialisers run right after the super call and before the
        // rest of the constructor body.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BOM"));
        DefaultSecurityControl securityControl=new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    public TransferFromBomlistAction(View compoundView, Properties clientConfig){
        super(compoundView, clientConfig, TrnFromBomlist.class, TrnFromBomlistDBT.class,
                "BOMLIST",
                "PRNN");
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(TransferFromBomlistAction.class);
    private final  ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());
}
