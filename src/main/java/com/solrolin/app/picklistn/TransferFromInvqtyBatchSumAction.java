/*
 * Sets up a transfer action that picks quantities from inventory batch-sum rows into a destination
 * line, keeping a running total so the trnQty put on selected rows does not outgrow that line's
 * stkQty. The constructor passes the framework the row bean class, the data class and the two
 * codes, then sets the action's display name. The setup methods supply a stkId LIKE criterion,
 * display transforms, lookup lists, a selection control and calculators. The selection control
 * sends each select and deselect to the private methods here, which read and write trnQty on the
 * row and move the shared totalTrnQty field. Its cleanup puts that field back to zero.
 */
package com.solrolin.app.picklistn;

import com.bririren.beans.TrnFromInvqtySum;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Calculator;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.SelectionControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.framework.View;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.pq.PQMarks;
import com.bririren.persistence.sc.SystemConstantMarks;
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
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Package-private transfer action whose quantity rules live in the private select and deselect
 * methods, reached only through the control built by setupSelectionControl.
 */
class TransferFromInvqtyBatchSumAction extends DefaultTransferAction {

    private static final Log LOG = LogFactory.getLog(TransferFromInvqtyBatchSumAction.class);
    /**
     * Per-instance bundle that supplies the action name, the two calculator labels and the
     * over-quantity message; a missing key makes getString throw MissingResourceException.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("picklistn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    /**
     * Sum of trnQty assigned to the rows selected so far, in the units of the destination line's
     * stkQty; raised on select, lowered on deselect, zeroed on cleanup.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    public TransferFromInvqtyBatchSumAction(View compoundView, Block block, Properties clientConfig) {
        super(
                compoundView,
                block,
                clientConfig,
                TrnFromInvqtySum.class,
                TrnFromInvqtyBatchSumDBT.class,
                "BATCHSUM",
                "PICKLISTN"
        );
        // Runs after super so putValue acts on the fully built action.
        postInit();
    }

    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // The only preloaded criterion is stkId, typed as String and applied with the LIKE
        // keyword, which carries a space on each side.
        CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
        customizeTransformSupports.add(SystemConstantMarks._StatusFlg());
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
        customizeTransformSupports.add(PQMarks.Storemas_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_UomName());
        customizeTransformSupports.add(PQMarks.Stkuom_UomIdName());
        customizeTransformSupports.add(PQMarks.Stkmas_Model());        
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        
        return customizeTransformSupports;
    }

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
        // Both uom and uomId open the same STKUOM lookup.
        customizeLOVBeans.put("uom", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    /**
     * Enabled only when the framework check passes and the bean's stkId has text other than
     * spaces. Any error, such as a bean with no stkId property, is logged and counted as disabled.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if (stkId == null || stkId.trim().length() == 0) {
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
            return false;
        }
    }

    public SelectionControl setupSelectionControl() {
        // Anonymous control that forwards the four checks and updates to this action's private
        // methods and owns the reset of the running total.
        return new DefaultSelectionControl() {

            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchSumAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchSumAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchSumAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchSumAction.this.isDeselectAllowed(bean, valueContexts);
            }

            public void cleanup() {
                // Without this reset, a later selection would start from the previous total and
                // get less room than the line's stkQty allows.
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Builds three calculators from the destination line's stkQty, read once here: a fixed total
     * under totalStkQty, a trnQty field calculator, and a diffQty balance built on stkQty and a
     * second trnQty field calculator. Any error, such as no destination line in context, is logged
     * and null is returned instead of a list.
     */
    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = getContextValue("destinationLineBean");
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
            List<Calculator> calculators = new ArrayList<Calculator>();
            calculators.add(CalculatorMarks.FixedValueCalculator(stkQty, "totalStkQty", PROPERTY_STK_QTY, bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            calculators.add(CalculatorMarks.BalanceCalculator(stkQty, "diffQty", PROPERTY_TRN_QTY, bundle.getString("CALCULATOR_BAL_QTY"), CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY)));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BATCH_SUM"));
    }

    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // The destination line is looked up under the transfer action's context name. Any
            // exception in this method is logged and reported as false with the total left
            // unchanged.
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            if (destinationLineBean == null || parentStkQty == null) {
                return false;
            }
            // Room left on the line. For example, stkQty 10 with 4 already assigned leaves 6.
            BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);
            BigDecimal assigningQuanitty;
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // Zero is tested with compareTo, which ignores scale, so 0.00 is also replaced by
            // openQty.
            if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal openQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_QTY);
                if (openQty == null) {
                    assigningQuanitty = BigDecimal.ZERO;
                } else {
                    // The row's open quantity is used but capped at the room left. For example,
                    // with 6 left and openQty 8, trnQty becomes 6; with openQty 5 it stays 5. A
                    // null openQty assigns zero.
                    assigningQuanitty = openQty.compareTo(availableQuantity) <= 0 ? openQty : availableQuantity;
                }
            } else {
                // A quantity the user already typed is capped the same way. For example, with 3
                // left, trnQty 5 is cut to 3.
                assigningQuanitty = trnQty.compareTo(availableQuantity) <= 0 ? trnQty : availableQuantity;
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // The total grows by exactly the amount written back to the row, which is the amount
            // postUpdateDeselectedBean later takes off.
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Takes the row's current trnQty off the running total and clears the row. A null trnQty
     * returns false and changes nothing.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return false;
            }
            // Subtract before zeroing the row, or the amount to take off would already be gone.
            totalTrnQty = totalTrnQty.subtract(trnQty);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * Allows a new selection only while the destination line still has room. For example, stkQty
     * 10 with total 9.5 allows it, and total 10 refuses it.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationLineBean == null) {
                return false;
            }
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            // Strict comparison: once the total equals stkQty the line counts as full.
            if (stkQty.compareTo(totalTrnQty) > 0) {
                return true;
            } else {
                // Modal information box with no parent window, titled with this action's name,
                // shown before refusing.
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    /**
     * Deselecting is never blocked, since it only gives quantity back to the line.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

    @Override
    protected boolean replaceTopBlock() {
        return false;
    }
}
