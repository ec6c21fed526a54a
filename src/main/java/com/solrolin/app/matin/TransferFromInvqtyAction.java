/*
 * Configures the transfer that pulls inventory quantity rows (TrnFromInvqty) into a matin
 * document. The setup methods give the base DefaultTransferAction its preset criteria, transform
 * supports, value lists, a selection control and a trnQty calculator. Selecting a row fills its
 * transfer quantity from the open quantity when none was entered, and deselecting it sets the
 * quantity back to zero. The selection control only forwards to private methods of this class, so
 * the quantity rules live in one place. The action's display name is read from the matin resource
 * bundle once construction has finished.
 */
package com.solrolin.app.matin;

import com.bririren.beans.TrnFromInvqty;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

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

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromInvqtyAction extends DefaultTransferAction {

    /**
     * The base class receives the row bean class, its DBT class and the two codes. postInit runs
     * after super returns, and by then the bundle field initializer has run, so the name lookup
     * can use the bundle.
     */
    public TransferFromInvqtyAction(View compoundView, Properties clientConfig) {
        super(compoundView, clientConfig, TrnFromInvqty.class, TrnFromInvqtyDBT.class, "INVQTY", "MATIN");
        postInit();
    }

    /**
     * Builds the preloaded criteria: three free-text LIKE fields with no value and an exact store
     * match. The store part runs in its own try, so if reading the destination bean or the default
     * store fails, the error is logged and the three text criteria are still returned without a
     * store filter.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        ApplicationHome applicationHome = super.getApplicationHome();
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet();

        {
            CriteriaItem woDocIdCriteriaItem = new CriteriaItem("woDocId", String.class);
            woDocIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(woDocIdCriteriaItem);
        }

        {
            CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
            remarkCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(remarkCriteriaItem);
        }

        {
            CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
            stkIdCriteriaItem.setKeyWord(" LIKE ");
            preloadedCriteriaItems.add(stkIdCriteriaItem);
        }

        try {
            // The storeId of the destination bean taken from the action context is only a
            // fallback.
            Object destinationBean = getContextValue("destinationBean");
            String masStoreId = BeanUtils.getProperty(destinationBean, PROPERTY_STORE_ID);

            // the location's default store wins over the header store
            String defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHome.getLocId());
            // If the location has no default store, the header's store id is used; if that is also
            // null, the criterion carries a null value.
            defStoreId = (defStoreId == null)
                    ? masStoreId
                    : defStoreId;

            CriteriaItem storeIdCriteriaItem = new CriteriaItem(PROPERTY_STORE_ID, String.class);
            storeIdCriteriaItem.setKeyWord("=");
            storeIdCriteriaItem.setValue(defStoreId);

            preloadedCriteriaItems.add(storeIdCriteriaItem);

        } catch (Throwable throwable) {
            LOG.error("error setting up", throwable);
        }
        return preloadedCriteriaItems;
    }

    /**
     * Collects the transform supports the base action applies to result rows, each a ready-made
     * mark from the persistence layer; this variant uses Storemas_StatusFlg for the status flag.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList();
        customizeTransformSupports.add(SystemConstantMarks.Storemas_StatusFlg());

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
        customizeTransformSupports.add(PQMarks.Projmas_Name());
        customizeTransformSupports.add(PQMarks.Epappcharset_SrcCodeName());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Storemas_ToStoreName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Supplier_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        return customizeTransformSupports;
    }

    /**
     * Maps each criteria or row field name to its value list. storeId and tostoreId share the
     * store list, uom and uomId share the unit list, and orgId uses the ORGSELF list.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap();
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("tostoreId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("brandId", LOVBeanMarks.STKBRAND());
        customizeLOVBeans.put("cat1Id", LOVBeanMarks.STKCAT1());
        customizeLOVBeans.put("cat2Id", LOVBeanMarks.STKCAT2());
        customizeLOVBeans.put("cat3Id", LOVBeanMarks.STKCAT3());
        customizeLOVBeans.put("cat4Id", LOVBeanMarks.STKCAT4());
        customizeLOVBeans.put("cat5Id", LOVBeanMarks.STKCAT5());
        customizeLOVBeans.put("cat6Id", LOVBeanMarks.STKCAT6());
        customizeLOVBeans.put("cat7Id", LOVBeanMarks.STKCAT7());
        customizeLOVBeans.put("cat8Id", LOVBeanMarks.STKCAT8());
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());

        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());

        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    /**
     * Every row may be selected and deselected here. The post-update hooks forward to this action,
     * and cleanup has nothing to reset because this action keeps no running total.
     */
    public SelectionControl setupSelectionControl() {
        return new DefaultSelectionControl() {
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return true;
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return true;
            }

            @Override
            public void cleanup() {
            }
        };
    }

    /**
     * Builds a single calculator on trnQty; if that fails, the error is logged and null is
     * returned instead of a list.
     */
    public List<Calculator> setupCalculators() {
        try {
            List<Calculator> calculators = new ArrayList();
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVQTY"));
    }

    /**
     * Runs after a row is selected. A row that already has a non-zero trnQty keeps it; otherwise
     * trnQty is set to openQty. Example: trnQty null and openQty 12 gives trnQty 12, while trnQty
     * 5 stays 5. Any failure, such as a property that is not a BigDecimal, is logged and reported
     * as false.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // compareTo ignores scale, so a zero such as 0.00 also counts as unset.
            if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal openQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_QTY);
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, openQty);
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Runs after a row is deselected. A null trnQty leaves the row unchanged and returns false;
     * otherwise trnQty is reset to zero.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return false;
            }
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }
    private static final Log LOG = LogFactory.getLog(TransferFromInvqtyAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("matin", BundleControl.getAppBundleControl());
    /**
     * These property names are read and written on row and destination beans through
     * commons-beanutils.
     */
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_STORE_ID = "storeId";
}
