/*
 * Configures a transfer action whose source records are of type TrnFromBo, read through
 * TrnFromBoDBT, and passes the document codes "BO" and "PON" to the DefaultTransferAction
 * superclass. Its setup methods return the starting criteria, transform supports and LOV beans for
 * store, stock, category and attribute fields. Unlike TransferFromEnqsoAction, it does not
 * override setupSecurityControl. The constructor sets the action's label from the "pon" bundle
 * only after the superclass has been built.
 */
package com.solrolin.app.pon;

import com.bririren.beans.TrnFromBo;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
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

@SuppressWarnings("serial")
class TransferFromBoAction extends DefaultTransferAction {

    /**
     * Starts the search on the location's default store with an exact match, plus name and stkId
     * LIKE items with no value. A HashSet keeps no insertion order, so the order of the additions
     * fixes none.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The default store is looked up from the current location each time this runs, so the
        // application home must be non-null. If the lookup gives null, the storeId item carries a
        // null value.
        String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId());

        CriteriaItem storeIdCriteriaItem = new CriteriaItem("storeId", String.class);
        storeIdCriteriaItem.setKeyWord("=");
        storeIdCriteriaItem.setValue(storeId);
        preloadedCriteriaItems.add(storeIdCriteriaItem);

        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * The ArrayList keeps the order below. It holds twenty PQMarks name supports (store, source
     * code, brand, eight stock categories, org, five attributes, uom id and two stock names), then
     * two SystemConstantMarks supports for stock type and source.
     */
    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.Stkbrand_Name());
        customizeTransformSupports.add(PQMarks.Stkcat1_Name());
        customizeTransformSupports.add(PQMarks.Stkcat2_Name());
        customizeTransformSupports.add(PQMarks.Stkcat3_Name());
        customizeTransformSupports.add(PQMarks.Stkcat4_Name());
        customizeTransformSupports.add(PQMarks.Stkcat5_Name());
        customizeTransformSupports.add(PQMarks.Stkcat6_Name());
        customizeTransformSupports.add(PQMarks.Stkcat7_Name());
        customizeTransformSupports.add(PQMarks.Stkcat8_Name());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        customizeTransformSupports.add(SystemConstantMarks.Stkmas_Type());
        customizeTransformSupports.add(SystemConstantMarks.Stkmas_Source());
        return customizeTransformSupports;
    }

    /**
     * Maps each field name to its LOV bean; the keys are unique, so nothing is overwritten.
     * Attribute fields come in pairs: stkattrNId uses the STKATTRn bean and stkattrN uses
     * STKATTRnDTLALL. uomId uses STKUOM, and orgId uses ORGSELF.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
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
        customizeLOVBeans.put("stkattr1Id", LOVBeanMarks.STKATTR1());
        customizeLOVBeans.put("stkattr2Id", LOVBeanMarks.STKATTR2());
        customizeLOVBeans.put("stkattr3Id", LOVBeanMarks.STKATTR3());
        customizeLOVBeans.put("stkattr4Id", LOVBeanMarks.STKATTR4());
        customizeLOVBeans.put("stkattr5Id", LOVBeanMarks.STKATTR5());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        return customizeLOVBeans;
    }

    /**
     * Sets Action.NAME, the action's shown label, from ACTION_TRANSFER_FROM_BO. getString throws
     * MissingResourceException if the key is absent.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BO"));
    }
    /**
     * This field initializer runs after the superclass constructor returns and before postInit is
     * called, so the bundle is ready there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());

    /**
     * postInit must follow super, because the bundle field it reads is set only once the
     * superclass constructor has finished.
     */
    public TransferFromBoAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromBo.class, TrnFromBoDBT.class, "BO", "PON");
        postInit();
    }
}
