/*
 * Configures a transfer action built on DefaultTransferAction for the TrnInvinFromInvinr bean, its
 * DBT class, and the codes "INVINRN" and "INVINN". The setup overrides return fixed search
 * criteria, display transforms, lookup lists keyed by field name, and an indication switch. The
 * constructor passes the classes and codes to the base, then postInit sets the action name and the
 * privileges that guard the price fields. postInit depends on the bundle field, which is only
 * assigned after the base constructor returns.
 */
package com.solrolin.app.invinn;

import com.bririren.beans.TrnInvinFromInvinr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

class TransferFromInvinrAction extends DefaultTransferAction {

    /**
     * Customizes preloaded criteria items for this action component.
     *
     * @return customized criteria items.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The location criterion takes its value from the application home each time this method
        // runs.
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> items = new HashSet<>();
        CriteriaItem item;

        // The first three items carry fixed values: current location, status 'E', and balance
        // quantity greater than zero, so rows without remaining quantity never match.
        item = new CriteriaItem("locId", String.class);
        item.setKeyWord("=");
        item.setValue(applicationHome.getLocId());
        items.add(item);

        item = new CriteriaItem("statusFlg", Character.class);
        item.setKeyWord("=");
        item.setValue(new Character('E'));
        items.add(item);

        item = new CriteriaItem("balQty", BigDecimal.class);
        item.setKeyWord(">");
        item.setValue(BigDecimal.ZERO);
        items.add(item);

        // The four LIKE items get a keyword but no value, leaving them for the user to fill in.
        item = new CriteriaItem("docId", String.class);
        item.setKeyWord(" LIKE ");
        items.add(item);

        item = new CriteriaItem("name", String.class);
        item.setKeyWord(" LIKE ");
        items.add(item);

        item = new CriteriaItem("remark", String.class);
        item.setKeyWord(" LIKE ");
        items.add(item);

        item = new CriteriaItem("stkId", String.class);
        item.setKeyWord(" LIKE ");
        items.add(item);
        return items;
    }

    /**
     * Customizes transform supports for this action component.
     *
     * @return customized transform supports.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // System-constant transforms come first, then name lookups for the location, org, user,
        // employee, project, store, supplier, unit and stock attribute ids.
        List<TransformSupport> supports = new ArrayList<>();
        supports.add(SystemConstantMarks.Invinrmas_StatusFlg());
        supports.add(SystemConstantMarks.Invinrline_LineType());
        supports.add(SystemConstantMarks._CompleteFlg());

        supports.add(PQMarks.EpLoc_Name());
        supports.add(PQMarks.EpOrg_Name());
        supports.add(PQMarks.EpUser_Name());
        supports.add(PQMarks.EpEmp_Name());
        supports.add(PQMarks.Projmas_Name());
        supports.add(PQMarks.EpDept_Name());
        supports.add(PQMarks.Invmove_Name());
        supports.add(PQMarks.Mlvessel_Name());
        supports.add(PQMarks.Marking_Name());
        supports.add(PQMarks.Supplier_Name());
        supports.add(PQMarks.Stkuom_UomIdName());
        supports.add(PQMarks.Stkuom_UomName());
        supports.add(PQMarks.Storemas_Name());
        supports.add(PQMarks.StkmasAttr1_Name());
        supports.add(PQMarks.StkmasAttr2_Name());
        supports.add(PQMarks.Stkattr3Dtl_Name());
        supports.add(PQMarks.Stkattr4Dtl_Name());
        supports.add(PQMarks.Stkattr5Dtl_Name());
        return supports;
    }

    /**
     * Customizes LOVBeans for this action component.
     *
     * @return customized LOVBeans.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> beans = new HashMap<>();

        // Keys are bean field names; each maps a field to the lookup list offered for it.
        beans.put("userId", LOVBeanMarks.USER());
        beans.put("empId", LOVBeanMarks.EMP());
        beans.put("deptId", LOVBeanMarks.DEPT());
        beans.put("invmoveId", LOVBeanMarks.INVMOVE());
        beans.put("projId", LOVBeanMarks.PROJMAS());
        beans.put("vslId", LOVBeanMarks.MLVESSEL());
        beans.put("marking", LOVBeanMarks.MARKING());
        beans.put("pluId", LOVBeanMarks.PLUMASINV());
        beans.put("stkId", LOVBeanMarks.STKMASINVINPUT());

        // Both unit fields share the same STKUOM lookup.
        beans.put("uom", LOVBeanMarks.STKUOM());
        beans.put("uomId", LOVBeanMarks.STKUOM());
        beans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        beans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        beans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        beans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        beans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        beans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        beans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        beans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        beans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        beans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        
        // Location lookup is limited to assigned locations, while the org lookup uses ORGSELF.
        beans.put("locId", LOVBeanMarks.LOCASSIGN());
        beans.put("orgId", LOVBeanMarks.ORGSELF());

        beans.put("storeId", LOVBeanMarks.STOREMASLOC());
        beans.put("custId", LOVBeanMarks.CUSTOMER());
        beans.put("suppId", LOVBeanMarks.SUPPLIER());
        beans.put("currId", LOVBeanMarks.CURR());
        return beans;
    }

    /**
     * Creates an indication switch for the action component.
     *
     * @return indication switch.
     */
    @Override
    public IndicationSwitch setupIndicationSwitch() {
        // Returns a new switch each call, so no switch is shared between calls.
        TransferIndicationSwitch indicationSwitch = new TransferIndicationSwitch();
        return indicationSwitch;
    }

    /**
     * Must run after the base constructor, since it calls putValue and setTransferSecurityControl
     * on the base.
     */
    private void postInit() {
        putValue("Name", bundle.getString("ACTION_TRANSFER_FROM_INVINR"));

        DefaultSecurityControl securityControl = new DefaultSecurityControl();

        // listPrice requires the LISTPRICE privilege; the discount and net price fields all share
        // NETPRICE.
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("lineDiscNum", "NETPRICE");
        securityControl.registerPrivilege("lineDiscChr", "NETPRICE");
        securityControl.registerPrivilege("netPrice", "NETPRICE");

        super.setTransferSecurityControl(securityControl);
    }

    /**
     * Unlike the validator, this loads the bundle without passing a package name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invinn", BundleControl.getAppBundleControl());

    public TransferFromInvinrAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnInvinFromInvinr.class, TrnInvinFromInvinrDBT.class,
                "INVINRN", "INVINN");
        // Called at the end of the constructor because the bundle field is only set after super
        // returns.
        postInit();
    }
}
