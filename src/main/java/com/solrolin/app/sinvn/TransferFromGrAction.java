/*
 * Configures a transfer action that pulls goods-receipt records, bound to TrnSinvFromGr and
 * TrnSinvFromGrDBT with the codes "GRN" and "SINVN", into this module. The setup methods give the
 * framework what it needs: preset search criteria, the display transforms, the lookup list for
 * each field, an indication switch, and a security control that ties price fields to privileges.
 * The constructor hands the view, block and settings to DefaultTransferAction, then sets the
 * action's display name from the "sinvn" resource bundle.
 */
package com.solrolin.app.sinvn;

import com.bririren.beans.TrnSinvFromGr;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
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

class TransferFromGrAction extends DefaultTransferAction {

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // The current location comes from the application home, so candidates are limited to the
        // user's own location.
        final ApplicationHome ah = super.getApplicationHome();
        final Set<CriteriaItem> result = new HashSet<CriteriaItem>();

        CriteriaItem criteriaItem;

        // locId
        criteriaItem = new CriteriaItem("locId", String.class);
        criteriaItem.setKeyWord("=");
        criteriaItem.setValue(ah.getLocId());
        result.add(criteriaItem);

        //statusFlg
        criteriaItem = new CriteriaItem("statusFlg", Character.class);
        criteriaItem.setKeyWord("=");
        // Only source records whose statusFlg is 'E' are offered.
        criteriaItem.setValue(new Character('E'));
        result.add(criteriaItem);

        //outstanding
        criteriaItem = new CriteriaItem("balQty", BigDecimal.class);
        criteriaItem.setKeyWord(">");
        // The strict greater-than excludes records whose balance is exactly zero.
        criteriaItem.setValue(BigDecimal.ZERO);
        result.add(criteriaItem);

        //docId
        criteriaItem = new CriteriaItem("docId", String.class);
        // These LIKE criteria get no value here, unlike the three above. The keyword carries its
        // own surrounding spaces, while "=" and ">" do not.
        criteriaItem.setKeyWord(" LIKE ");
        result.add(criteriaItem);

        //name
        criteriaItem = new CriteriaItem("name", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        result.add(criteriaItem);

        //suppRef
        criteriaItem = new CriteriaItem("suppRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        result.add(criteriaItem);

        //ourRef
        criteriaItem = new CriteriaItem("ourRef", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        result.add(criteriaItem);

        //remark
        criteriaItem = new CriteriaItem("remark", String.class);
        criteriaItem.setKeyWord(" LIKE ");
        result.add(criteriaItem);

        // The criteria are held in a HashSet, so no ordering among them is preserved.
        return result;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // The list keeps insertion order: system-constant transforms for the flag columns first,
        // then the PQMarks name lookups.
        final List<TransformSupport> result = new ArrayList<TransformSupport>();

        result.add(SystemConstantMarks.Docstatuslockqc_StatusFlg());
        result.add(SystemConstantMarks.Linetypepur_LineType());
        result.add(SystemConstantMarks._CompleteFlg());
        result.add(SystemConstantMarks._TaxFlg());
        
        result.add(PQMarks.EpUser_Name());
        result.add(PQMarks.Stkuom_Name());
        result.add(PQMarks.Stkuom_UomIdName());
        result.add(PQMarks.EpEmp_Name());
        result.add(PQMarks.EpDept_Name());
        result.add(PQMarks.Projmas_Name());
        result.add(PQMarks.Stkhs_Name());
        result.add(PQMarks.EpLoc_Name());
        result.add(PQMarks.Marking_Name());
        result.add(PQMarks.EpOrg_Name());
        result.add(PQMarks.Plumassale_Name());
        result.add(PQMarks.Purcat1_Name());
        result.add(PQMarks.Purcat2_Name());
        result.add(PQMarks.Purcat3_Name());
        result.add(PQMarks.Purtype_Name());
        result.add(PQMarks.Stkmas_RefStkName());
        result.add(PQMarks.StkmasAttr1_Name());
        result.add(PQMarks.StkmasAttr2_Name());
        result.add(PQMarks.Stkattr3Dtl_Name());
        result.add(PQMarks.Stkattr4Dtl_Name());
        result.add(PQMarks.Stkattr5Dtl_Name());
        result.add(PQMarks.EpTerm_Name());
        result.add(PQMarks.Trade_Name());
        result.add(PQMarks.Transport_Name());
        result.add(PQMarks.Mlvessel_Name());
        result.add(PQMarks.Storemas_Name());
        result.add(PQMarks.Stkmas_NameLang());
        result.add(PQMarks.Stkmas_Name());
        result.add(PQMarks.Epappcharset_SrcCodeName());

        return result;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are field names. Some fields share a lookup: uom and uomId both use STKUOM, and
        // stkId and refStkId both use STKMASSALESINPUT.
        final Map<String, LOVBean> result = new HashMap<String, LOVBean>();

        result.put("userId", LOVBeanMarks.USER());
        result.put("empId", LOVBeanMarks.EMP());
        result.put("deptId", LOVBeanMarks.DEPT());
        result.put("projId", LOVBeanMarks.PROJMAS());
        result.put("termId", LOVBeanMarks.TERM());
        result.put("vslId", LOVBeanMarks.MLVESSEL());
        result.put("marking", LOVBeanMarks.MARKING());
        result.put("transportId", LOVBeanMarks.TRANSPORT());
        result.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        result.put("stkId", LOVBeanMarks.STKMASSALESINPUT());
        result.put("uom", LOVBeanMarks.STKUOM());        
        result.put("uomId", LOVBeanMarks.STKUOM());
        result.put("stkattr1",LOVBeanMarks.STKATTR1DTLALL());
        result.put("stkattr2",LOVBeanMarks.STKATTR2DTLALL());
        result.put("stkattr3",LOVBeanMarks.STKATTR3DTLALL());
        result.put("stkattr4",LOVBeanMarks.STKATTR4DTLALL());
        result.put("stkattr5",LOVBeanMarks.STKATTR5DTLALL());
        result.put("stkattr1Id",LOVBeanMarks.STKATTR1());
        result.put("stkattr2Id",LOVBeanMarks.STKATTR2());
        result.put("stkattr3Id",LOVBeanMarks.STKATTR3());
        result.put("stkattr4Id",LOVBeanMarks.STKATTR4());
        result.put("stkattr5Id",LOVBeanMarks.STKATTR5());
        // locId uses a location-assignment list, while orgId is limited to the org's own entry via
        // ORGSELF.
        result.put("locId",LOVBeanMarks.LOCASSIGN());
        result.put("storeId",LOVBeanMarks.STOREMASLOC());
        result.put("currId", LOVBeanMarks.CURR());
        result.put("suppId", LOVBeanMarks.SUPPLIER());
        result.put("orgId", LOVBeanMarks.ORGSELF());
        result.put("refStkId", LOVBeanMarks.STKMASSALESINPUT());
        result.put("purcat1Id",LOVBeanMarks.PURCAT1());
        result.put("purcat2Id",LOVBeanMarks.PURCAT2());
        result.put("purcat3Id",LOVBeanMarks.PURCAT3());
        result.put("purtypeId",LOVBeanMarks.PURTYPE());
        result.put("taxId",LOVBeanMarks.TAX());
        result.put("tradeId",LOVBeanMarks.TRADE());
        result.put("hsId",LOVBeanMarks.STKHS());
        result.put("skuId",LOVBeanMarks.SKUMAS());
        
        return result;
    }

    @Override
    public IndicationSwitch setupIndicationSwitch() {
        // A new TransferIndicationSwitch is created on each call.
        final IndicationSwitch result = new TransferIndicationSwitch();
        return result;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        // netPrice and both line-discount fields are registered under the PURPRICE privilege, and
        // listPrice under LISTPRICE.
        final DefaultSecurityControl result = new DefaultSecurityControl();
        result.registerPrivilege("lineDiscNum", "PURPRICE");
        result.registerPrivilege("lineDiscChr", "PURPRICE");
        result.registerPrivilege("listPrice", "LISTPRICE");
        result.registerPrivilege("netPrice", "PURPRICE");
        return result;
    }

    private void postInit() {
        // Action.NAME is the Swing key for an action's display text. The ACTION_TRANSFER_FROM_GR
        // key must exist in the bundle, or getString throws MissingResourceException.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_GR"));
    }

    /**
     * This field initializer runs after the super constructor returns but before postInit, so the
     * bundle is ready when the name is set.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("sinvn", BundleControl.getAppBundleControl());

    public TransferFromGrAction(final View compoundView, final Block block, final Properties appSettings) {
        // The GR bean and its DBT class are passed with the codes "GRN" and "SINVN" so that
        // DefaultTransferAction knows what to load.
        super(compoundView, block, appSettings, TrnSinvFromGr.class, TrnSinvFromGrDBT.class, "GRN", "SINVN");
        postInit();
    }
}
