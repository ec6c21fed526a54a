/*
 * Sets up a DefaultTransferAction for the GCOSTN and GORDERN codes, using the TrnGquotFromGcost
 * bean and its DBT class. Each setup method returns a new collection: criteria bound to the
 * application home's location and status E plus valueless LIKE fields, eight transforms, nine LOV
 * beans, and a security control with no privileges registered. The constructor names the action
 * from the gordern bundle once the base class and the bundle field are initialised.
 */
package com.solrolin.app.gordern;

import com.bririren.beans.TrnGquotFromGcost;
import com.bririren.framework.ApplicationHome;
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

/**
 * Package-private, so only classes in com.solrolin.app.gordern can create it.
 */
class TransferFromGcostAction extends DefaultTransferAction {

    /**
     * Builds a new HashSet on each call, so the criteria have no fixed order. Only locId and
     * statusFlg receive values.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {

        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem locIdCriteriaItem = new CriteriaItem("locId", String.class);
        locIdCriteriaItem.setKeyWord("=");
        // Takes the location from the application home at the time the criteria are built.
        locIdCriteriaItem.setValue(applicationHome.getLocId());
        preloadedCriteriaItems.add(locIdCriteriaItem);

        CriteriaItem statusFlgCriteriaItem = new CriteriaItem("statusFlg", Character.class);
        statusFlgCriteriaItem.setKeyWord("=");
        // The char 'E' is autoboxed to Character, which matches the criterion's declared type.
        statusFlgCriteriaItem.setValue('E');
        preloadedCriteriaItems.add(statusFlgCriteriaItem);

        // The LIKE key word keeps a space on each side, and these five criteria are left without a
        // value here.
        CriteriaItem docIdCriteriaItem = new CriteriaItem("docId", String.class);
        docIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(docIdCriteriaItem);

        CriteriaItem custNameCriteriaItem = new CriteriaItem("custName", String.class);
        custNameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(custNameCriteriaItem);

        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        return preloadedCriteriaItems;
    }

    /**
     * Builds a new list on each call: the status transform first, then seven PQMarks entries.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        return customizeTransformSupports;
    }

    /**
     * Nine field-to-LOV mappings in a new HashMap, with each key put once.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        return customizeLOVBeans;
    }


    /**
     * Returns a DefaultSecurityControl with no registerPrivilege calls, so no field is tied to a
     * privilege name here.
     */
    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        return securityControl;
    }

    /**
     * Depends on bundle having been initialised, which holds because only the constructor calls it
     * and only after super(...).
     */
    private void postInit() {
        // getString throws MissingResourceException if this key is absent from the gordern bundle.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_GCOST"));
    }

    /**
     * Loaded once per instance through the application's bundle control, after the superclass
     * constructor returns.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("gordern", BundleControl.getAppBundleControl());

    /**
     * Order of construction: the base transfer action, then the bundle field, then postInit
     * setting Action.NAME.
     */
    public TransferFromGcostAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnGquotFromGcost.class, TrnGquotFromGcostDBT.class, "GCOSTN", "GORDERN");
        this.postInit();
    }

}
