/*
 * Configures a transfer action that brings TrnFromPos rows into this module, filling in the same
 * four hooks as TransferFromEnqsoAction but with point-of-sale fields. Its preset criteria limit
 * the list to documents dated today or later, at the current location, from that location's shops.
 * The shop list is read from POS_SHOP_MAS each time the criteria are built. The constructor passes
 * TrnFromPos, TrnFromPosDBT and the codes "POSN" and "PON" to the parent, then names the action
 * from the "pon" bundle.
 */
package com.solrolin.app.pon;

import com.bririren.beans.TrnFromPos;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SecurityControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.epbtls.framework.DefaultSecurityControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import javax.swing.Action;

class TransferFromPosAction extends DefaultTransferAction {

    /**
     * Unlike the Enqso action there is no status filter here. docDate, locId and shopId get preset
     * values, while stkId, docId, name and remark start blank.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome appHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem ci;
        ci = new CriteriaItem("docDate", Date.class);
        ci.setKeyWord(">=");
        // today() is read each time this method runs, and with ">=" the documents dated today are
        // included.
        ci.setValue(BusinessUtility.today());
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("locId", String.class);
        ci.setKeyWord("=");
        ci.setValue(appHome.getLocId());
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("stkId", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        // restrict to the shops of the current location
        ci = new CriteriaItem("shopId", String.class);
        ci.setKeyWord(" IN ");
        // The location ID is bound as a query parameter. The rows come back typed as Object and
        // are cast to PosShopMas below, so the query and that class must stay in step.
        List<Object> posShopMases = LocalPersistence.getResultList(PosShopMas.class,
                "SELECT * FROM POS_SHOP_MAS WHERE LOC_ID = ?", new Object[]{appHome.getLocId()});
        // If the result is null or empty, the IN item is still added below, just with no values.
        // For example, if the location has shops S1 and S2, the item ends up holding both IDs, one
        // addValue call per row.
        if (posShopMases != null && !posShopMases.isEmpty()) {
            for (Object object : posShopMases) {
                PosShopMas posShopMas = (PosShopMas) object;
                ci.addValue(posShopMas.getShopId());
            }
            // The shop IDs have already been copied into ci, so clearing the fetched list leaves
            // the item's values in place.
            posShopMases.clear();
        }
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("docId", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("name", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);
        ci = new CriteriaItem("remark", String.class);
        ci.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(ci);

        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Three system-constant transforms come first, followed by PQMarks transforms, in
        // insertion order.
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(SystemConstantMarks.Posmas_StatusFlg());
        customizeTransformSupports.add(SystemConstantMarks.Enqdoc_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Posmas_TransType());
        customizeTransformSupports.add(PQMarks.EpEmp_Name1());
        customizeTransformSupports.add(PQMarks.EpEmp_Name2());
        customizeTransformSupports.add(PQMarks.EpUser_Name());
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.EpDept_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.PosShopMas_ShopName());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.EpLoc_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.PosMcCode_McName());
        customizeTransformSupports.add(PQMarks.PosMcCode_SubMcName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.PosVipMas_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // empId1 and empId2 share the EMP bean, and mcId and subMcId share POSMCCODE. There are no
        // stkattr1Id to stkattr5Id keys here, only the DTLALL attribute lists.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("locId", LOVBeanMarks.LOC());
        customizeLOVBeans.put("mcId", LOVBeanMarks.POSMCCODE());
        customizeLOVBeans.put("subMcId", LOVBeanMarks.POSMCCODE());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("pluId", LOVBeanMarks.PLUMASSALECUST());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("shopId", LOVBeanMarks.POSSHOP());
        customizeLOVBeans.put("empId1", LOVBeanMarks.EMP());
        customizeLOVBeans.put("empId2", LOVBeanMarks.EMP());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("vipId", LOVBeanMarks.POSVIPMAS());
        return customizeLOVBeans;
    }

    @Override
    public SecurityControl setupSecurityControl() {
        // listPrice needs LISTPRICE, while discNum, discChr, vipDisc and netPrice need PURPRICE.
        // The purchase fields registered in the Enqso action do not appear here.
        DefaultSecurityControl securityControl = new DefaultSecurityControl();
        securityControl.registerPrivilege("discNum", "PURPRICE");
        securityControl.registerPrivilege("discChr", "PURPRICE");
        securityControl.registerPrivilege("vipDisc", "PURPRICE");
        securityControl.registerPrivilege("listPrice", "LISTPRICE");
        securityControl.registerPrivilege("netPrice", "PURPRICE");
        return securityControl;
    }

    private void postInit() {
        // Names the action from the ACTION_TRANSFER_FROM_POS key, which requires bundle to be set
        // already.
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_POS"));

    }
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());

    public TransferFromPosAction(View compoundView, Properties clientConfig) {
        // postInit follows super(...) for the same reason as in TransferFromEnqsoAction: bundle is
        // assigned only after the parent constructor has finished.
        super(compoundView, clientConfig, TrnFromPos.class, TrnFromPosDBT.class, "POSN", "PON");
        postInit();
    }
}
