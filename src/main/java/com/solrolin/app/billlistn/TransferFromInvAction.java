/*
 * Configures the Swing action that transfers TrnFromInv records, giving DefaultTransferAction the
 * bean class, the TrnFromInvDBT query class and the codes "INVN" and "BILLLISTN". The superclass
 * receives four freshly built setups: search criteria with a fixed status condition, display
 * transforms for flags and ids, lookup lists per bean property, and a default security control.
 * Once super returns, the constructor names the action from the "billlistn" bundle.
 */
package com.solrolin.app.billlistn;

import com.bririren.beans.TrnFromInv;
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

class TransferFromInvAction extends DefaultTransferAction {
    
    /**
     * Supplies the search criteria the transfer starts with. statusFlg is fixed to 'E' with "=".
     * docId, name, custRef, ourRef and remark are offered with a LIKE keyword and no value yet.
     * The HashSet gives no guaranteed iteration order, so nothing may depend on the sequence of
     * these items.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        super.getApplicationHome();
        
        final Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem criteriaItem;
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(new Character('E'));
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("docId", String.class);
        // The LIKE keyword is padded with spaces on both sides, while "=" is not; new text
        // criteria should follow the same form.
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("custRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(criteriaItem);
        return preloadedCriteriaItems;
    }
    
    /**
     * Lists the transforms in a fixed order. The status-flag and tax-flag constants come first,
     * followed by name lookups for user, both employee fields, department, project, organization,
     * location, the three sales categories, sale type, vessel, marking, city, state, country,
     * zone, term, trade and transport.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        final List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks.Docstatus_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks._TaxFlg());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.Salescat1_Name());
        customizeTransformSupports.add(PQMarks.Salescat2_Name());
        customizeTransformSupports.add(PQMarks.Salescat3_Name());
        customizeTransformSupports.add(PQMarks.Saletype_Name());
        customizeTransformSupports.add(PQMarks.Mlvessel_Name());
        customizeTransformSupports.add(PQMarks.Marking_Name());
        customizeTransformSupports.add(PQMarks.EpCity_Name());
        customizeTransformSupports.add(PQMarks.EpState_Name());
        customizeTransformSupports.add(PQMarks.EpCountry_Name());
        customizeTransformSupports.add(PQMarks.EpZone_Name());
        customizeTransformSupports.add(PQMarks.EpTerm_Name());
        customizeTransformSupports.add(PQMarks.Trade_Name());
        customizeTransformSupports.add(PQMarks.Transport_Name());
        return customizeTransformSupports;
    }
    
    
    /**
     * Keys each id property to the LOV bean for its lookup list, building a new HashMap per call.
     * empId and empId2 share the employee list, locId draws from location assignments and orgId
     * from the own-organization list.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        final Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("userId", LOVBeanMarks.USER());
        customizeLOVBeans.put("empId", LOVBeanMarks.EMP());
        customizeLOVBeans.put("empId2", LOVBeanMarks.EMP());
        customizeLOVBeans.put("deptId", LOVBeanMarks.DEPT());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("termId", LOVBeanMarks.TERM());
        customizeLOVBeans.put("vslId", LOVBeanMarks.MLVESSEL());
        customizeLOVBeans.put("marking", LOVBeanMarks.MARKING());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        customizeLOVBeans.put("cityId", LOVBeanMarks.CITY());
        customizeLOVBeans.put("stateId", LOVBeanMarks.STATE());
        customizeLOVBeans.put("countryId", LOVBeanMarks.COUNTRY());
        customizeLOVBeans.put("zoneId", LOVBeanMarks.ZONE());
        customizeLOVBeans.put("locId", LOVBeanMarks.LOCASSIGN());
        customizeLOVBeans.put("currId", LOVBeanMarks.CURR());
        customizeLOVBeans.put("custId", LOVBeanMarks.CUSTOMER());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("salescat1Id", LOVBeanMarks.SALESCAT1());
        customizeLOVBeans.put("salescat2Id", LOVBeanMarks.SALESCAT2());
        customizeLOVBeans.put("salescat3Id", LOVBeanMarks.SALESCAT3());
        customizeLOVBeans.put("saletypeId", LOVBeanMarks.SALETYPE());
        customizeLOVBeans.put("taxId", LOVBeanMarks.TAX());
        customizeLOVBeans.put("tradeId", LOVBeanMarks.TRADE());
        customizeLOVBeans.put("transportId", LOVBeanMarks.TRANSPORT());
        return customizeLOVBeans;
    }
    
    
    /**
     * Returns a new DefaultSecurityControl with no customization.
     */
    @Override
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        return securityControl;
    }

    /**
     * Stores the label under the Swing Action.NAME key, which buttons and menus bound to this
     * action display. If ACTION_TRANSFER_FROM_INV is missing from the bundle, getString throws
     * MissingResourceException.
     */
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INV"));
    }

    /**
     * Initialized once the superclass constructor has returned and before the constructor body
     * runs, so postInit can read it; any code run from the superclass constructor would still see
     * null here.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("billlistn", BundleControl.getAppBundleControl());

    /**
     * TrnFromInv is the bean class and TrnFromInvDBT the query class; "INVN" and "BILLLISTN" are
     * passed through as given. The label is set only after super(...), when the bundle field is
     * available.
     */
    public TransferFromInvAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromInv.class, TrnFromInvDBT.class, "INVN", "BILLLISTN");
        postInit();
    }

}
