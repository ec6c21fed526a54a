/*
 * Sets up a transfer action for the SCRNN screen that pulls from TrnScrnFromProtect records,
 * passing the bean class, TrnScrnFromProtectDBT and the codes "PROTECTN" and "SCRNN" to
 * DefaultTransferAction. It overrides three setup methods, for search criteria, display transforms
 * and lookup lists. Unlike the material transfer actions in this package, it does not override
 * setupSecurityControl, so it registers no cost price privileges. The constructor loads the
 * "scrnn" bundle after the super call and then names the action from it.
 */
package com.solrolin.app.scrnn;

import com.bririren.beans.TrnScrnFromProtect;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

class TransferFromPriceProtectionAction extends DefaultTransferAction {

    @Override
    @SuppressWarnings("unchecked")
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The current location is read from the application home at call time and becomes the
        // value of the locId criterion.
        ApplicationHome applicationHome = super.getApplicationHome();
        //Set up the preloaded search criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // statusFlg is typed Character, so the value is the char 'E', not a String.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue('E');
        preloadedCriteriaItems.add(statusFlgCriteriaItem);
        
        // Keeps only rows with a positive balQty: a balance of 3 passes, while 0 or a negative
        // balance is excluded. The value is BigInteger.ZERO to match the declared BigInteger type.
        CriteriaItem outstandingCriteriaItem = new CriteriaItem("balQty", BigInteger.class);
        outstandingCriteriaItem.setKeyWord(">");
        outstandingCriteriaItem.setValue(BigInteger.ZERO);
        preloadedCriteriaItems.add(outstandingCriteriaItem); 

        // These five items (docId, name, description, ourRef and remark) carry only the padded "
        // LIKE " keyword and no preset value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem descriptionCriteriaItem = new CriteriaItem("description", String.class);
        descriptionCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(descriptionCriteriaItem);
        
        CriteriaItem ourRefCriteriaItem = new CriteriaItem("ourRef", String.class);
        ourRefCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ourRefCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // A HashSet has no defined iteration order, so the criteria do not come back in the order
        // added.
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The ordered list starts with the Docstatuslock status flag and Linetypesd line type
        // constants. It has no work order type or category transforms, unlike the material
        // transfer actions.
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();

        customizeTransformSupports.add(SystemConstantMarks.Docstatuslock_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());

        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());

        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());

        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Each key is a distinct field name, since a HashMap keeps only the last value put for a
        // key. stkId uses STKMASINVINPUT here rather than the STKMAS list used by the material
        // transfer actions.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMASINVINPUT());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        // currId, pluId and orgId lists appear only in this action among the three transfer
        // actions.
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASINV());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        
        return customizeLOVBeans;
    }
    
    private void postInit() {
        // Sets the Swing Action.NAME text from key ACTION_TRANSFER_FROM_PROTECT; getString throws
        // MissingResourceException if the key is missing.
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_PROTECT"));
        
    }
    
    /**
     * Final, so it is assigned exactly once in the constructor; it is null until the super call
     * returns.
     */
    private final ResourceBundle bundle;

    public TransferFromPriceProtectionAction(View compoundView,
            Block block,
            Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnScrnFromProtect.class, TrnScrnFromProtectDBT.class,
                "PROTECTN", "SCRNN");
        // Must come before postInit, which reads bundle; calling postInit first would throw a
        // NullPointerException.
        bundle = ResourceBundle.getBundle("scrnn", BundleControl.getAppBundleControl());
        postInit();
    }

}
