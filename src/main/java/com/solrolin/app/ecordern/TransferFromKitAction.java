/*
 * Sets up a transfer action on `DefaultTransferAction` that reads `TrnFromKit` rows through
 * `TrnEcorderFromKitDBT`, tagged "KIT" and "SAN". The three setup methods supply the transfer
 * screen's preset search criteria, display transforms and per-field lookups. `furtherCheckEnabled`
 * adds a non-blank stock id requirement to the parent's check. `allowAutoQuery` returns true, and
 * the constructor sets the label from the `san` bundle.
 */
package com.solrolin.app.ecordern;

import com.bririren.beans.TrnFromKit;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromKitAction extends DefaultTransferAction {

    /**
     * The line type criterion uses an IN keyword and gets `setValue` once for each of 'S', 'N' and
     * 'C'. The name, remark and stock id criteria carry only a LIKE keyword and no value here.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // A `HashSet` keeps no order, so criteria are not guaranteed to appear in the order they
        // are added.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();
        CriteriaItem lineTypeCriteriaItem = new CriteriaItem("lineType", Character.class);
        lineTypeCriteriaItem.setKeyWord(" IN ");
        lineTypeCriteriaItem.setValue(new Character('S'));
        lineTypeCriteriaItem.setValue(new Character('N'));
        lineTypeCriteriaItem.setValue(new Character('C'));
        preloadedCriteriaItems.add(lineTypeCriteriaItem);
        CriteriaItem nameCriteriaItem = new CriteriaItem("name", String.class);
        nameCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(nameCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * Each transform is added once, and the list keeps the order shown, from line type and kit
     * flags to organisation, stock attribute, unit of measure and SKU names.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList();
        customizeTransformSupports.add(SystemConstantMarks.Linetypesd_LineType());
        customizeTransformSupports.add(SystemConstantMarks.Kitmas_KitQtyFlg());
        customizeTransformSupports.add(SystemConstantMarks.Kitmas_KitPriceFlg());
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        return customizeTransformSupports;
    }

    /**
     * Keys are bean field names. `stkId` and `kitStkId` share the stock master lookup, and `uom`
     * and `uomId` share the unit lookup. Each `stkattrNId` field uses the attribute header lookup,
     * while each plain `stkattrN` field uses the `DTLALL` detail lookup.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap();
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("kitStkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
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
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    /**
     * The parent's check runs first, so this class can only narrow when the action is enabled.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            // A stock id made only of spaces counts as blank and disables the action.
            if (stkId == null || stkId.trim().length() == 0) {
                return false;
            }

            return true;
        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
            return false;
        }
    }

    /**
     * Always true for this action.
     */
    protected boolean allowAutoQuery() {
        return true;
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_TRANSFER_FROM_KIT"));
    }
    private static final Log LOG = LogFactory.getLog(TransferFromKitAction.class);
    /**
     * This action reads its label from the `san` bundle, unlike the change VIP action, which uses
     * `ecordern`.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("san", BundleControl.getAppBundleControl());
    private static final String PROPERTY_STK_ID = "stkId";

    public TransferFromKitAction(View compoundView, Block block, Properties clientConfig) {
        // The bean class, DBT class and the two codes fix what the parent transfer reads;
        // `postInit` runs only after this call returns.
        super(compoundView, block, clientConfig, TrnFromKit.class, TrnEcorderFromKitDBT.class, "KIT", "SAN");
        postInit();
    }
}
