/*
 * Sets up a transfer action that lists TrnInvoutpFromInvoutr records through
 * TrnInvoutpFromInvoutrDBT, and passes the codes INVOUTRN and INVOUTPN to DefaultTransferAction.
 * Each setup method builds a new collection on every call and returns it. The methods supply the
 * preset search criteria, the display transforms, the field-to-lookup map, an indication switch
 * and privilege rules for price fields. The constructor runs the superclass first, then loads the
 * "invoutpn" resource bundle, and only then sets the action's display name from it.
 */
package com.solrolin.app.invoutpn;

import com.bririren.beans.TrnInvoutpFromInvoutr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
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

import javax.swing.Action;

class TransferFromInvoutrAction extends DefaultTransferAction {

    /**
     * Three criteria carry fixed values: location equals the application's current location,
     * statusFlg equals 'E', and balQty is greater than zero. The other four criteria are LIKE
     * items with only a field name and an operator. The keyItem variable is reused, but each
     * assignment creates a new CriteriaItem, so each of the four is added separately.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome ah = super.getApplicationHome();

        CriteriaItem locId;
        CriteriaItem statusFlg;
        CriteriaItem outstanding;
        CriteriaItem keyItem;
        Set<CriteriaItem> ret = new HashSet<CriteriaItem>();
        locId = new CriteriaItem("locId", String.class);
        locId.setKeyWord("=");
        locId.setValue(ah.getLocId());
        ret.add(locId);
        statusFlg = new CriteriaItem("statusFlg", Character.class);
        statusFlg.setKeyWord("=");
        statusFlg.setValue(new Character('E'));
        ret.add(statusFlg);
        outstanding = new CriteriaItem("balQty", BigDecimal.class);
        // The strict ">" against BigDecimal.ZERO means that a balQty of exactly 0 does not match,
        // and neither does a negative value.
        outstanding.setKeyWord(">");
        outstanding.setValue(BigDecimal.ZERO);
        ret.add(outstanding);
        keyItem = new CriteriaItem("docId", String.class);
        // The LIKE keyword is padded with spaces on both sides, unlike the "=" and ">" operators
        // above.
        keyItem.setKeyWord(" LIKE ");
        ret.add(keyItem);
        keyItem = new CriteriaItem("name", String.class);
        keyItem.setKeyWord(" LIKE ");
        ret.add(keyItem);
        keyItem = new CriteriaItem("remark", String.class);
        keyItem.setKeyWord(" LIKE ");
        ret.add(keyItem);
        keyItem = new CriteriaItem("stkId", String.class);
        keyItem.setKeyWord(" LIKE ");
        ret.add(keyItem);

        return ret;
    }

    /**
     * The first three entries come from SystemConstantMarks, for the status flag, the line type
     * and the complete flag. Every entry after them is a PQMarks name transform, grouped into
     * organisation, vessel/marking/UOM and stock/supplier sets.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> ret = new ArrayList<TransformSupport>();
        ret.add(SystemConstantMarks.Docstatus_StatusFlg());
        ret.add(SystemConstantMarks.Linetypeinv_LineType());
        ret.add(SystemConstantMarks._CompleteFlg());

        ret.add(PQMarks.EpLoc_Name());
        ret.add(PQMarks.EpOrg_Name());
        ret.add(PQMarks.EpUser_Name());
        ret.add(PQMarks.EpEmp_Name());
        ret.add(PQMarks.Projmas_Name());
        ret.add(PQMarks.EpDept_Name());
        ret.add(PQMarks.Invmove_Name());

        ret.add(PQMarks.Mlvessel_Name());
        ret.add(PQMarks.Marking_Name());
        ret.add(PQMarks.Stkuom_UomIdName());
        ret.add(PQMarks.Stkuom_UomName());

        ret.add(PQMarks.Storemas_Name());
        ret.add(PQMarks.StkmasAttr1_Name());
        ret.add(PQMarks.StkmasAttr2_Name());
        ret.add(PQMarks.Stkattr3Dtl_Name());
        ret.add(PQMarks.Stkattr4Dtl_Name());
        ret.add(PQMarks.Stkattr5Dtl_Name());
        ret.add(PQMarks.Supplier_Name());
        ret.add(PQMarks.Stkmas_NameLang());
        ret.add(PQMarks.Stkmas_Name());

        return ret;
    }

    /**
     * Keys are field names and values are lookup definitions. The map is created as a raw HashMap,
     * so the compiler does not check its generic types.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> ret = new HashMap();
        ret.put("userId", LOVBeanMarks.USER());
        ret.put("empId", LOVBeanMarks.EMP());
        ret.put("deptId", LOVBeanMarks.DEPT());
        ret.put("projId", LOVBeanMarks.PROJMAS());
        ret.put("vslId", LOVBeanMarks.MLVESSEL());
        ret.put("marking", LOVBeanMarks.MARKING());

        ret.put("pluId", LOVBeanMarks.PLUMASINV());
        ret.put("stkId", LOVBeanMarks.STKMASINVINPUT());
        ret.put("uom", LOVBeanMarks.STKUOM());
        // Both "uom" and "uomId" open the same STKUOM lookup.
        ret.put("uomId", LOVBeanMarks.STKUOM());

        ret.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        ret.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        ret.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        ret.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        ret.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        ret.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        ret.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        ret.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        ret.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        ret.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());

        ret.put("locId", LOVBeanMarks.LOCASSIGN());
        ret.put("orgId", LOVBeanMarks.ORGSELF());
        ret.put("storeId", LOVBeanMarks.STOREMASLOC());
        ret.put("custId", LOVBeanMarks.CUSTOMER());
        ret.put("suppId", LOVBeanMarks.SUPPLIER());
        ret.put("currId", LOVBeanMarks.CURR());
        ret.put("invmoveId", LOVBeanMarks.INVMOVE());
        return ret;
    }

    /**
     * A new TransferIndicationSwitch is returned on each call.
     */
    public IndicationSwitch setupIndicationSwitch() {
        return new TransferIndicationSwitch();
    }

    /**
     * Each call to registerPrivilege ties one field name to one privilege code. Three fields
     * (lineDiscNum, lineDiscChr and netPrice) share NETPRICE, while listPrice has its own
     * LISTPRICE code.
     */
    public SecurityControl setupSecurityControl() {
        DefaultSecurityControl ret = new DefaultSecurityControl();
        ret.registerPrivilege("listPrice", "LISTPRICE");
        ret.registerPrivilege("lineDiscNum", "NETPRICE");
        ret.registerPrivilege("lineDiscChr", "NETPRICE");
        ret.registerPrivilege("netPrice", "NETPRICE");
        return ret;
    }

    /**
     * This reads the bundle field, so it must run only after the constructor has assigned it.
     * Called earlier, bundle would still be null.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVOUTR"));
    }
    /**
     * Set once in the constructor and never reassigned; it supplies the action's display name.
     */
    private final ResourceBundle bundle;

    /**
     * The steps must stay in this order: super() must come first, and the bundle must be loaded
     * before postInit() uses it to look up ACTION_TRANSFER_FROM_INVOUTR.
     */
    public TransferFromInvoutrAction(View compoundView, Properties preInput) {
        super(compoundView, preInput, TrnInvoutpFromInvoutr.class, TrnInvoutpFromInvoutrDBT.class, "INVOUTRN", "INVOUTPN");
        bundle = ResourceBundle.getBundle("invoutpn", BundleControl.getAppBundleControl());
        postInit();
    }
}
