/*
 * Defines a second transfer action on DefaultTransferAction with the same TrnPbFromStkmas bean and
 * TrnPbFromStkmasDBT loader as TransferFromStkmasAction, differing only in passing the STKMASR
 * code and reading its own title key. The setup overrides supply the superclass with preset
 * criteria, transforms for code columns, value-list beans per field and privilege rules for two
 * price fields. The constructor hands the classes and codes to the superclass, then sets the
 * action name from the spbstkn bundle.
 */
package com.solrolin.app.spbstkn;

import com.bririren.beans.TrnPbFromStkmas;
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

class TransferFromStkmasrAction extends DefaultTransferAction {

    @Override
    @SuppressWarnings("unchecked")
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Only statusFlg gets a value, fixed to equal 'A'; name, remark and stkId are added with
        // just the LIKE keyword and no value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // PQMarks supplies name lookups for org, unit, brand and the eight stock categories;
        // SystemConstantMarks supplies lookups for status flag, line type, source, type and the
        // VIP and head discount flags.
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
        // Keys must match bean field names. stkId and refStkId share the stock master list, so
        // both fields choose from the same items.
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

    @Override
    public SecurityControl setupSecurityControl() {
        // retailNetPrice is tied to the LISTPRICE privilege and netPrice to SALEPRICE; every other
        // field is left unregistered here.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("retailNetPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "SALEPRICE");
        return securityControl;
    }

    /**
     * Safe to read bundle only because this runs in the constructor body after field
     * initialization; invoked from the superclass constructor it would hit a null bundle.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_STKMASR"));
    }
    /**
     * Initialized after super returns but before postInit runs; if ACTION_TRANSFER_FROM_STKMASR is
     * absent from the bundle, getString throws MissingResourceException and construction fails.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("spbstkn", BundleControl.getAppBundleControl());

    public TransferFromStkmasrAction(View compoundView, Properties clientConfig) {
        // STKMASR is the one code that differs from TransferFromStkmasAction; bean class, loader
        // class and SPBSTKN are the same.
        super(compoundView, clientConfig, TrnPbFromStkmas.class, TrnPbFromStkmasDBT.class, "STKMASR", "SPBSTKN");
        postInit();
    }
}
