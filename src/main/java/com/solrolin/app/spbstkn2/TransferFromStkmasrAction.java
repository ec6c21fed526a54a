/*
 * Sets up the transfer action that uses the "STKMASR" code, with its label read from
 * ACTION_TRANSFER_FROM_STKMASR. The constructor passes the TrnPbFromStkmas bean class and the
 * TrnPbFromStkmasDBT query thread to the superclass, then postInit adds the name and a price
 * security control. The three setup overrides return a status filter, transform supports and field
 * LOVs. Each is built as a new collection on every call, so changing one result does not affect
 * the next.
 */
package com.solrolin.app.spbstkn2;

import com.bririren.beans.TrnPbFromStkmas;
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

class TransferFromStkmasrAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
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
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_Source());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_Type());
        customizeTransformSupports.add(SystemConstantMarks._VipDiscFlg());
        customizeTransformSupports.add(SystemConstantMarks._HeadDiscFlg());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("refStkId", LOVBeanMarks.STKMAS());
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
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        return customizeLOVBeans;
    }

    /**
     * Depends on bundle being initialised, which holds only once super(...) has returned. Links
     * retailNetPrice to LISTPRICE and netPrice to SALEPRICE, then installs the control through
     * setTransferSecurityControl.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_STKMASR"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("retailNetPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Loaded between the superclass constructor and the constructor body, so it is null while the
     * superclass constructor runs.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkn", BundleControl.getAppBundleControl());

    public TransferFromStkmasrAction(View compoundView, Properties clientConfig) {
        // "STKMASR" is the only constructor argument that differs from TransferFromStkmasAction.
        super(compoundView, clientConfig, TrnPbFromStkmas.class, TrnPbFromStkmasDBT.class, "STKMASR", "SPBSTKN");
        postInit();
    }
}
