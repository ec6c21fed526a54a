/*
 * Swing action that transfers Posmas records, configured on top of DefaultTransferAction in the
 * same way as the BOM transfer. The constructor passes the TrnPrFromPosmas bean, its
 * TrnPrFromPosmasDBT loader, the trnValue property name and two further string keys to the
 * superclass. postInit then names the action from the prnn bundle and installs a
 * DefaultSecurityControl. The criteria are preloaded with docDate equal to today, and the other
 * setup methods give display transforms and field-to-lookup mappings.
 */
package com.solrolin.app.prnn2;

import com.bririren.beans.TrnPrFromPosmas;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;

class TransferFromPosmasAction extends DefaultTransferAction{
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Builds a new set on each call with a single docDate "=" criterion.
        // BusinessUtility.today() runs on each call, so the value is the current date at that
        // call, not a date fixed when the action was constructed.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem docDateCriteriaItem = new CriteriaItem("docDate",  Date.class);
        docDateCriteriaItem.setKeyWord("=");
        docDateCriteriaItem.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(docDateCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Each call builds a fresh list. It has two EpEmp name entries, and setupLOVBeans likewise
        // maps two employee fields, empId1 and empId2, both to EMP.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Posmas_TransType());
        customizeTransformSupports.add(SystemConstantMarks.Posmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.PosVipMas_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name1());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.PosVipClass_ClassName());
        customizeTransformSupports.add(PQMarks.PosShopMas_CollectionShopName());
        customizeTransformSupports.add(PQMarks.PosPayMethod_Name());
        customizeTransformSupports.add(PQMarks.PosReturnMas_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // shopId and collectionshopId share the POSSHOP lookup, and taxId uses OUTPUTTAX.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId1", LOVBeanMarks.EMP());
        customizeLOVBeans.put("empId2", LOVBeanMarks.EMP());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("shopId", LOVBeanMarks.POSSHOP());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("classId", LOVBeanMarks.POSCLASS());
        customizeLOVBeans.put("collectionshopId", LOVBeanMarks.POSSHOP());
        customizeLOVBeans.put("returnId", LOVBeanMarks.POSRETURNMAS());
        customizeLOVBeans.put("taxId", LOVBeanMarks.OUTPUTTAX());
        return customizeLOVBeans;
    }
    
    private void postInit(){
        // This runs from the constructor after super returns, by which point the bundle field has
        // been initialised.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_POS"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    
    public TransferFromPosmasAction(View compoundView, Properties clientConfig){
        super(compoundView, clientConfig, TrnPrFromPosmas.class, TrnPrFromPosmasDBT.class,
                PROPERTY_TRN_VALUE,
                "POSN", "PRNN");
        postInit();
    }
    private final  ResourceBundle bundle = ResourceBundle.getBundle("prnn", BundleControl.getAppBundleControl());
    /**
     * Because it is static final with a constant initialiser, it can be referenced inside the
     * super(...) call, where instance fields such as bundle could not be used.
     */
    private static final String PROPERTY_TRN_VALUE = "trnValue";
}
