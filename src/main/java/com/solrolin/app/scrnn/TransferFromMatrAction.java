/*
 * Sets up a transfer action for the SCRNN screen that draws from TrnScrnrFromMatr records, giving
 * DefaultTransferAction the bean class, the TrnScrnrFromMatrDBT class and the codes "MATRN" and
 * "SCRNN". Every setup override returns a newly built collection. These are search criteria fixed
 * to the current location and status 'E', an ordered list of code and name transforms, field-keyed
 * lookup lists, and a security control covering two cost price fields. After the super call, the
 * constructor loads the "scrnn" resource bundle and then sets the action's display name, and that
 * order is required because postInit reads the bundle.
 */
package com.solrolin.app.scrnn;

import com.bririren.beans.TrnScrnrFromMatr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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
import com.solrolin.app.scrnrn.TrnScrnrFromMatrDBT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

class TransferFromMatrAction extends DefaultTransferAction {

    @Override
    @SuppressWarnings("unchecked")
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Fetched through super, so the location id used below is the one the application home
        // holds when this method is called.
        ApplicationHome applicationHome = super.getApplicationHome();
        //Set up the preloaded search criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        // With a current location of, for example, L02, this item pairs locId with "=" and L02,
        // limiting results to that location.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // Declared as Character, so the preset is the char 'E' rather than a one-letter String.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue('E');
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // The docId, name and remark items get only the space-padded " LIKE " keyword and no
        // preset value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // Returned as a HashSet, which keeps no order, so the sequence of the add calls above is
        // not preserved.
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Insertion order is kept: the status flag uses the Docstatusqc constant set, where the
        // MATI action uses Docstatus, followed by line type, work order type and the PQMarks
        // lookups.
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();

        customizeTransformSupports.add(SystemConstantMarks.Docstatusqc_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Linetypemat_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Womas_WoType());

        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());

        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Optmas_Description());

        customizeTransformSupports.add(PQMarks.Stkbrand_Name());

        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());

        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());

        // Material-in type descriptions, pairing with the matintypeId lookup below.
        customizeTransformSupports.add(PQMarks.Matintype_Description());

        customizeTransformSupports.add(PQMarks.Stkmas_PlanStkName());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcAppName());

        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());

        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Field names map to lookup lists; a repeated key would silently replace the earlier
        // entry, but every key here is distinct.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("optId", LOVBeanMarks.OPTMAS());
        customizeLOVBeans.put("planStkId", LOVBeanMarks.STKMAS());
        // Replaces the matouttypeId entry that the MATI action registers at this point.
        customizeLOVBeans.put("matintypeId", LOVBeanMarks.MATINTYPE());

        // stkId shares the STKMAS list with planStkId, and uomId shares STKUOM with uom.
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        return customizeLOVBeans;

    }

    @Override
    public SecurityControl setupSecurityControl() {
        // Registers costPrice and trnCostPrice against the privilege codes COSTPRICE and
        // TRNCOSTPRICE, the same pair as the MATI action.
        com.solrolin.epbtls.framework.DefaultSecurityControl securityControl = new com.solrolin.epbtls.framework.DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        return securityControl;
    }
    
    private void postInit() {
        // Sets Action.NAME, the text Swing uses for buttons and menu items tied to this action,
        // from key ACTION_TRANSFER_FROM_MATR; a missing key throws MissingResourceException.
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_MATR"));
        
    }
    
    /**
     * Assigned exactly once, after the superclass constructor finishes; it stays null until then.
     */
    private final ResourceBundle bundle;

    public TransferFromMatrAction(View compoundView,
            Block block,
            Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnScrnrFromMatr.class, TrnScrnrFromMatrDBT.class,
                "MATRN", "SCRNN");
        // Has to run before postInit, which calls bundle.getString; reversing the two lines would
        // cause a NullPointerException. A missing "scrnn" bundle raises MissingResourceException.
        bundle = ResourceBundle.getBundle("scrnn", BundleControl.getAppBundleControl());
        postInit();
    }
}
