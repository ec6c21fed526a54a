/*
 * Configures a transfer action that lets the user pick asset master records and copy them into the
 * compound view's transfer bean. The constructor gives the framework the bean class, the
 * TrnFromAssetmasDBT query thread, the "trnValue" property and two module codes. postInit then
 * names the action and installs security. The three setup overrides supply the default search
 * filter, the transforms that show stored codes and ids as readable text, and the lookup list
 * offered for each bean property.
 */
package com.solrolin.app.assetdepn2;

import com.bririren.beans.TrnFromAssetmas;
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

class TransferFromAssetmasAction extends DefaultTransferAction {

    /**
     * Builds a new set on each call. TrnFromAssetmasDBT adds the same A/P status restriction as a
     * mandatory SQL clause of its own, so the restriction does not depend only on this preloaded
     * item.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        //statusFlg in (A, P)
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        // Both status codes go on this single item under the IN keyword rather than as two
        // separate items.
        statusFlgCriteriaItem.setKeyWord(" IN ");
        statusFlgCriteriaItem.setValue(new Character('A'));
        statusFlgCriteriaItem.setValue(new Character('P'));
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * Returns a new list on each call. System constant transforms for the asset master flag, type
     * and category codes come first, followed by PQ name lookups for the category, account,
     * department, employee, item, unit, customer and referenced asset ids.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Assetmas_DeprFlg());
        customizeTransformSupports.add(SystemConstantMarks.Assetmas_DeprType());
        customizeTransformSupports.add(SystemConstantMarks.Assetmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Assetmas_UsageCat());
        customizeTransformSupports.add(SystemConstantMarks._ChkFlg());
        customizeTransformSupports.add(SystemConstantMarks._RefLeasing());
        customizeTransformSupports.add(SystemConstantMarks._TaxFreeFlg());
        customizeTransformSupports.add(PQMarks.AssetCat1_Name());
        customizeTransformSupports.add(PQMarks.AssetCat2_Name());
        customizeTransformSupports.add(PQMarks.AssetCat3_Name());
        customizeTransformSupports.add(PQMarks.AssetCat_Name());
        customizeTransformSupports.add(PQMarks.AssetEcoCat_Name());
        customizeTransformSupports.add(PQMarks.Accmas_AssetAccName());
        customizeTransformSupports.add(PQMarks.Accmas_DeprAccName());
        customizeTransformSupports.add(PQMarks.Accmas_FeeAccName());
        customizeTransformSupports.add(PQMarks.Accmas_ReduceAccName());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Costmas_Description());
        customizeTransformSupports.add(PQMarks.Customer_RefCustName());
        customizeTransformSupports.add(PQMarks.Assetmas_RefAssetName());
        return customizeTransformSupports;
    }

    /**
     * Keys must match TrnFromAssetmas property names, or the lookup is not attached to that field.
     * Several keys share one list: the four account ids all use ACCMAS and both user ids use USER.
     * anaId1 to anaId10 each get their own analysis lookup.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("assetId", LOVBeanMarks.ASSETMAS());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("deprAccId", LOVBeanMarks.ACCMAS());
        customizeLOVBeans.put("feeAccId", LOVBeanMarks.ACCMAS());
        customizeLOVBeans.put("reduceAccId", LOVBeanMarks.ACCMAS());
        customizeLOVBeans.put("assetAccId", LOVBeanMarks.ACCMAS());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.ASSETCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.ASSETCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.ASSETCAT3());
        customizeLOVBeans.put("catId", LOVBeanMarks.ASSETCAT());
        customizeLOVBeans.put("ecoId", LOVBeanMarks.ASSETECO());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("stkId", LOVBeanMarks.ITEMMAS());
        customizeLOVBeans.put("costId", LOVBeanMarks.COSTMAS());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("refCustId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("assetLocId", LOVBeanMarks.ASSETLOC());
        customizeLOVBeans.put("createUserId", LOVBeanMarks.USER());
        customizeLOVBeans.put("lastupdateUserId", LOVBeanMarks.USER());
        customizeLOVBeans.put("anaId1", LOVBeanMarks.GLANAID01());
        customizeLOVBeans.put("anaId2", LOVBeanMarks.GLANAID02());
        customizeLOVBeans.put("anaId3", LOVBeanMarks.GLANAID03());
        customizeLOVBeans.put("anaId4", LOVBeanMarks.GLANAID04());
        customizeLOVBeans.put("anaId5", LOVBeanMarks.GLANAID05());
        customizeLOVBeans.put("anaId6", LOVBeanMarks.GLANAID06());
        customizeLOVBeans.put("anaId7", LOVBeanMarks.GLANAID07());
        customizeLOVBeans.put("anaId8", LOVBeanMarks.GLANAID08());
        customizeLOVBeans.put("anaId9", LOVBeanMarks.GLANAID09());
        customizeLOVBeans.put("anaId10", LOVBeanMarks.GLANAID10());
        return customizeLOVBeans;
    }

    /**
     * Runs in the constructor body after the field initializers, so bundle is already loaded here;
     * any earlier call would see bundle as null.
     */
    private void postInit() {
        // A missing ACTION_TRANSFER_FROM_ASSETMAS key makes ResourceBundle throw
        // MissingResourceException, which fails construction.
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_ASSETMAS"));
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        super.setTransferSecurityControl(securityControl);
    }
    private final static String PROPERTY_TRN_VALUE = "trnValue";
    private final ResourceBundle bundle = ResourceBundle.getBundle("assetdepn", BundleControl.getAppBundleControl());

    public TransferFromAssetmasAction(View compoundView, Properties clientConfig) {
        // The setup methods above read no instance fields, so they give the same result even if
        // the superclass calls them before this class's fields are initialized.
        super(compoundView, clientConfig, TrnFromAssetmas.class, TrnFromAssetmasDBT.class, PROPERTY_TRN_VALUE, "ASSETMAS", "ASSETDEPN");
        postInit();
    }
}
