/*
 * Transfer action that lets the user pick inventory batch rows and spread the destination line's
 * stock quantity across them as transfer quantities. The setup methods supply the query criteria,
 * display-name lookups, value lists and calculators that the inherited transfer framework uses.
 * The anonymous selection control routes select and deselect events back into this class. Those
 * handlers share the running total totalTrnQty: selecting adds the assigned quantity, deselecting
 * subtracts it, and the selection control's cleanup resets it to zero, so that a new selection
 * starts with no quantity assigned.
 */
package com.solrolin.app.matibn;

import com.bririren.beans.TrnFromInvqty;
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

class TransferFromInvqtyBatchAction extends DefaultTransferAction {

    public TransferFromInvqtyBatchAction(View compoundView, Block block, Properties clientConfig) {
        // The bundle field is already set here because instance initializers run once the
        // superclass constructor returns, which is why postInit comes after super.
        super(compoundView, block, clientConfig, TrnFromInvqty.class, TrnFromInvqtyBatchDBT.class, "BATCH", "MATIBN");
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        // Both preloaded criteria compare with LIKE, so the user can enter patterns for the work
        // order document id and the remark.
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        CriteriaItem woDocIdCriteriaItem = new CriteriaItem("woDocId", String.class);
        woDocIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(woDocIdCriteriaItem);
        CriteriaItem remarkCriteriaItem = new CriteriaItem("remark", String.class);
        remarkCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(remarkCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        // Each entry turns a code column in the query results into its display name, such as the
        // brand, category, store, unit and supplier names.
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

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names; each maps to the value list offered for that field.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // A row is offered only if the inherited check passes and the row carries a non-blank
            // stock id; any reflection failure is logged and disables the row.
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String stkId = BeanUtils.getProperty(bean, "stkId");
            if (stkId == null || stkId.trim().length() == 0) {
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
            return false;
        }
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // Each callback forwards to the private method of the same name so that it can read and
        // update totalTrnQty.
        return new DefaultSelectionControl() {

            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.isSelectAllowed(bean, valueContexts);
            }

            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.isDeselectAllowed(bean, valueContexts);
            }

            @Override
            public void cleanup() {
                // Resetting here starts each new selection session from zero assigned quantity.
                TransferFromInvqtyBatchAction.this.totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {
            // All three calculators are measured against the destination line's stock quantity:
            // the fixed total, the running sum of trnQty, and the balance of that total minus the
            // sum. Any failure returns null instead of a list.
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

    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

    @Override
    protected boolean replaceTopBlock() {
        return false;
    }

    private void postInit() {
        // The action's display name comes from the matibn bundle.
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BATCH"));
    }

    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // The destination line is found in the transfer action's context; its stock quantity
            // is the ceiling for all selected rows together.
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            if (destinationLineBean == null || parentStkQty == null) {
                return false;
            }
            // Example: a stock quantity of 10 with 6 already assigned leaves 4; a row with no
            // entered quantity and an openQty of 5 gets 4, and the total becomes 10.
            BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal assigningQuanitty;
            // take the entered quantity, or the open quantity when none, capped at what is still available
            if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal openQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_QTY);
                if (openQty == null) {
                    // A row with neither an entered nor an open quantity is selected with zero,
                    // which leaves the total unchanged.
                    assigningQuanitty = BigDecimal.ZERO;
                } else {
                    assigningQuanitty = openQty.compareTo(availableQuantity) <= 0 ? openQty : availableQuantity;
                }
            } else {
                assigningQuanitty = trnQty.compareTo(availableQuantity) <= 0 ? trnQty : availableQuantity;
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // Adding only the capped amount keeps the total within the destination quantity as
            // long as it started within it.
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
        return true;
    }

    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // With no quantity on the row, the total is left alone and the deselect reports
            // failure.
            if (trnQty == null) {
                return false;
            }
            // Subtracting the row's current trnQty and then zeroing it returns that amount to the
            // pool for later selections.
            totalTrnQty = totalTrnQty.subtract(trnQty);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
        return true;
    }

    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationLineBean == null) {
                return false;
            }
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            // Selection is allowed while some quantity is still unassigned; once the total reaches
            // the stock quantity, as in 10 of 10, a message from the bundle is shown and the row
            // stays unselected.
            if (stkQty.compareTo(totalTrnQty) > 0) {
                return true;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        // Deselecting is always permitted; the quantity bookkeeping happens in
        // postUpdateDeselectedBean.
        return true;
    }
    private static final Log LOG = LogFactory.getLog(TransferFromInvqtyBatchAction.class);
    private final ResourceBundle bundle =
            ResourceBundle.getBundle("matibn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    /**
     * Sum of trnQty over the currently selected rows, changed only by the selection callbacks and
     * the selection control's cleanup.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;
}
