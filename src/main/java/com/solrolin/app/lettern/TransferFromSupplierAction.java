/*
 * Sets up the action that transfers supplier records into letters. The constructor hands the base
 * transfer action the TrnFromSupplier bean class, the TrnFromSupplierDBT query thread, the
 * "trnValue" property and the "SUPPLIER" and "LETTERN" keys. postInit then names the action and
 * attaches a security control. Each of the three setup overrides builds a fresh collection on
 * every call, supplying the preset search criteria, the display transforms for coded supplier
 * columns and the pick lists keyed by bean property name.
 */
package com.solrolin.app.lettern;

import com.bririren.beans.TrnFromSupplier;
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

class TransferFromSupplierAction extends DefaultTransferAction {
    //<editor-fold defaultstate="collapsed" desc="Custom Attributes Setup Methods">
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue(new Character('A'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Ten transforms in insertion order: one system-constant mapping for the status flag and
        // nine name lookups for id columns, including the parent supplier.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Supplier_StatusFlg());
        customizeTransformSupports.add(PQMarks.Suppliergroup_Name());
        customizeTransformSupports.add(PQMarks.Suppliercat_Name());
        customizeTransformSupports.add(PQMarks.EpCity_Name());
        customizeTransformSupports.add(PQMarks.EpState_Name());
        customizeTransformSupports.add(PQMarks.EpCountry_Name());
        customizeTransformSupports.add(PQMarks.EpZone_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Supplier_ParentSuppName());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Maps bean property names to pick lists; suppId and parentSuppId share the SUPPLIER list,
        // while orgId uses ORGSELF.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("suppliergroupId", LOVBeanMarks.SUPPLIERGROUP());
        customizeLOVBeans.put("suppliercatId", LOVBeanMarks.SUPPLIERCAT());
        customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("zoneId", LOVBeanMarks.ZONE());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("parentSuppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        return customizeLOVBeans;
    }
    //</editor-fold>

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_SUPPLIER"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    
    /**
     * Loaded through the application bundle control. A missing ACTION_TRANSFER_FROM_SUPPLIER key
     * makes getString throw MissingResourceException while the action is being constructed.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("lettern", BundleControl.getAppBundleControl()); //NOI18N
    private static final String PROPERTY_TRN_VALUE = "trnValue";

    public TransferFromSupplierAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromSupplier.class, TrnFromSupplierDBT.class, PROPERTY_TRN_VALUE, "SUPPLIER", "LETTERN");
        postInit();
    }
}
