/*
 * Configures a transfer action for the SCRNN screen that draws from TrnScrnrFromMati records,
 * passing that bean class, the TrnScrnrFromMatiDBT class and the codes "MATIN" and "SCRNN" to
 * DefaultTransferAction. Each of the four setup overrides builds a new collection on every call.
 * They supply search criteria preset to the current location and status 'E', display transforms
 * for code and id columns, lookup lists keyed by field name, and a security control for two cost
 * price fields. The constructor then loads the "scrnn" bundle and names the Swing action from it,
 * so the bundle must be assigned before postInit runs.
 */
package com.solrolin.app.scrnn;

import com.bririren.beans.TrnScrnrFromMati;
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
import com.solrolin.app.scrnrn.TrnScrnrFromMatiDBT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

class TransferFromMatiAction extends DefaultTransferAction {

    @Override
    @SuppressWarnings("unchecked")
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The location comes from the application home at the moment this method runs, so the
        // first criterion matches whatever location id it reports then.
        ApplicationHome applicationHome = super.getApplicationHome();
        //Set up the preloaded search criteria
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();

        // Exact-match criterion: with a current location of, say, L01 this item pairs locId with
        // "=" and L01.
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        // statusFlg is declared as Character, so the preset value is the boxed char 'E' and not
        // the String "E"; keep the value's type in line with the declared class if this changes.
        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        statusFlgCriteriaItem.setValue('E');
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // The docId, name and remark items carry only the " LIKE " keyword, padded with spaces
        // unlike "=", and no preset value.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        // HashSet keeps no iteration order, so the order in which items are added above is not
        // preserved in the returned set.
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // An ArrayList keeps insertion order: system constant transforms for status flag, line
        // type and work order type come first, then the PQMarks name and description lookups.
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();

        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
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

        // Material-out type descriptions; the sibling action for MATR records uses
        // Matintype_Description here instead.
        customizeTransformSupports.add(PQMarks.Matouttype_Description());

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
        // Keys are bean field names; since HashMap keeps only the last value put for a key, each
        // key must appear once, as all of these do.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMASLOC());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("optId", LOVBeanMarks.OPTMAS());
        // planStkId and stkId both use the STKMAS list, and uom and uomId both use STKUOM, so a
        // change to one of those lists affects both fields.
        customizeLOVBeans.put("planStkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("matouttypeId", LOVBeanMarks.MATOUTTYPE());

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
        // Maps the costPrice and trnCostPrice fields to the privilege codes COSTPRICE and
        // TRNCOSTPRICE; the imported DefaultSecurityControl is the same class written here with
        // its full name.
        com.solrolin.epbtls.framework.DefaultSecurityControl securityControl = new com.solrolin.epbtls.framework.DefaultSecurityControl();
        securityControl.registerPrivilege("costPrice", "COSTPRICE");
        securityControl.registerPrivilege("trnCostPrice", "TRNCOSTPRICE");
        return securityControl;
    }

    private void postInit() {
        // Action.NAME is the text Swing shows on a button or menu item bound to this action;
        // getString throws MissingResourceException if the key is absent from the bundle.
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_MATI"));

    }

    /**
     * Final and assigned once in the constructor after the super call returns, so it is null
     * before that point.
     */
    private final ResourceBundle bundle;

    public TransferFromMatiAction(View compoundView,
            Block block,
            Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnScrnrFromMati.class, TrnScrnrFromMatiDBT.class,
                "MATIN", "SCRNN");
        // Must precede postInit, which dereferences bundle; swapping the two lines would throw a
        // NullPointerException. getBundle throws MissingResourceException when no "scrnn" bundle
        // is found through the application's bundle control.
        bundle = ResourceBundle.getBundle("scrnn", BundleControl.getAppBundleControl());
        postInit();
    }
}
