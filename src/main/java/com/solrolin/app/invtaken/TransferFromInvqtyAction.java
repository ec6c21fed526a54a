/*
 * Transfer action that lets the user pick inventory quantity rows and carry them into a stock
 * take. It uses the TrnInvtakeFromInvqty bean with its DBT class and the INVQTY and INVTAKEN
 * codes, all handed to the superclass. The setup methods supply the base transfer action with
 * search criteria, display transforms, value lists and a transfer quantity calculator. Its
 * selection control routes select and deselect events back to this class, where selecting fills
 * the transfer quantity from the open quantity and deselecting zeroes it.
 */
package com.solrolin.app.invtaken;

import com.solrolin.app.invtaken2.TrnInvtakeFromInvqtyDBT;
import com.bririren.beans.TrnInvtakeFromInvqty;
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

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private; built from the compound view and client config, and labelled from the bundle
 * once the superclass is constructed.
 */
class TransferFromInvqtyAction extends DefaultTransferAction {
    
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // All three criteria match with LIKE, so woDocId, remark and stkId are searched by pattern
        // rather than by exact value.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem woDocIdCriteriaItem = new CriteriaItem("woDocId", String.class);
        woDocIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(woDocIdCriteriaItem);

        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);

        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);

        return preloadedCriteriaItems;
    }
    
    @Override
    public List<TransformSupport> setupTransformSupports() {
        // A fresh list is built on every call, in this order, so changing one returned list leaves
        // later results untouched.
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(PQMarks.EpOrg_Name());
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        return customizeTransformSupports;
    }
    
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names; storeId, stkId, uomId, orgId, skuId and the five stkattr
        // fields each get a list from LOVBeanMarks.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("orgId", LOVBeanMarks.ORGSELF());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }
    
    @Override
    public SelectionControl setupSelectionControl() {
        // The anonymous control hands post-update work to this action's private methods and allows
        // every select and deselect without any check; its cleanup has nothing to release.
        return new DefaultSelectionControl() {
            @Override
            public boolean postUpdateSelectedBean(final Object selectedBeanToPostUpdate, final ValueContext[] valueContexts) {
                return TransferFromInvqtyAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }
            
            @Override
            public boolean postUpdateDeselectedBean(final Object deselectedBeanToPostUpdate, final ValueContext[] valueContexts) {
                return TransferFromInvqtyAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }
            
            @Override
            public boolean isSelectAllowed(final Object bean, final ValueContext[] valueContexts) {
                return true;
            }
            
            @Override
            public boolean isDeselectAllowed(final Object bean, final ValueContext[] valueContexts) {
                return true;
            }
            
            @Override
            public void cleanup() {
            }
        };
    }
    
    @Override
    public List<Calculator> setupCalculators() {
        try {
            final List<Calculator> calculators = new ArrayList<Calculator>();
            // Only trnQty gets a field calculator; if building it throws, the error is logged and
            // null is returned instead of a list.
            calculators.add(CalculatorMarks.FieldCalculator("trnQty"));

            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }
    }
    
    private void postInit() {
        putValue(javax.swing.Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_INVQTY"));
    }
    
    /**
     * A row picked with no or zero transfer quantity takes its whole open quantity, e.g. open 12
     * gives 12; a set quantity is kept. Zero is compared by value, so 0.00 also counts as zero
     * here.
     */
    private boolean postUpdateSelectedBean(final Object selectedBeanToPostUpdate, final ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal openQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_QTY);
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, openQty);
            }
            return true;
        } catch (Throwable throwable) {
            // A failed property read or write is logged and reported to the selection control as
            // false.
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }
    
    /**
     * Deselecting sets the transfer quantity back to zero, e.g. 5 becomes 0, and returns true. A
     * null quantity is left as is and returns false, as does any property access failure.
     */
    private boolean postUpdateDeselectedBean(final Object deselectedBeanToPostUpdate, final ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return false;
            } else {
                PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
                return true;
            }
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    private static final Log LOG = LogFactory.getLog(TransferFromInvqtyAction.class);
    /**
     * Same invtaken bundle name as InvtakeAutoBatchAction, but loaded through the application
     * bundle control instead of the library one.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtaken", BundleControl.getAppBundleControl());

    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    
    /** 
     * Constructs a <code>TransferFromInvqtyAction</code>.
     * @param compoundView
     * @param clientConfig 
     */
    public TransferFromInvqtyAction(final View compoundView, final Properties clientConfig) {
        // Passes the bean and database types for the transfer rows, then the source and target
        // codes, in that order; postInit runs after this so the bundle field is already
        // initialised.
        super(compoundView, clientConfig, TrnInvtakeFromInvqty.class, TrnInvtakeFromInvqtyDBT.class, "INVQTY", "INVTAKEN");
        postInit();
    }
    
}
