/*
 * Lets the user pick warehouse summary rows to fill the stock quantity of a destination line,
 * splitting that target across the chosen rows. Each selection writes a transfer quantity (trnQty)
 * into the row, capped so that the total over all selected rows never exceeds the destination
 * line's stkQty. That running total lives in totalTrnQty. The selection control built here
 * forwards select, deselect and permission checks to this class's private methods, so they all
 * share that total, and its cleanup resets the total. Calculators show the target, the sum of
 * trnQty and the balance still to assign.
 */
package com.solrolin.app.picklistn;

import com.bririren.beans.TrnFromWhsum;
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

class TransferFromWarehouseAction extends DefaultTransferAction {

    private static final Log LOG = LogFactory.getLog(TransferFromWarehouseAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("picklistn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    /**
     * Sum of trnQty over the currently selected rows. It rises in postUpdateSelectedBean, falls in
     * postUpdateDeselectedBean and returns to zero in cleanup. isSelectAllowed reads it to refuse
     * further picks once the target is reached.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    public TransferFromWarehouseAction(View compoundView, Block block, Properties clientConfig) {
        // Passes the row bean class and the query thread class TrnFromWhsumDBT, which builds the
        // SQL for the rows offered for picking.
        super(compoundView, block, clientConfig, TrnFromWhsum.class, TrnFromWhsumDBT.class, "WHSUM", "PICKLISTN");
        // Instance field initializers, including bundle, run after super returns, so the bundle is
        // ready when postInit reads the action name from it.
        postInit();
    }

    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        // Adds a stkId criterion compared with LIKE rather than equality, so the user can type a
        // pattern.
        CriteriaItem stkIdCriteriaItem = new CriteriaItem("stkId", String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    @Override
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<>();
        customizeTransformSupports.add(PQMarks.StkmasAttr1_Name());
        customizeTransformSupports.add(PQMarks.StkmasAttr2_Name());
        customizeTransformSupports.add(PQMarks.Stkattr3Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr4Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkattr5Dtl_Name());
        customizeTransformSupports.add(PQMarks.Stkuom_Name());
        customizeTransformSupports.add(PQMarks.Whmas_Name());
        customizeTransformSupports.add(PQMarks.Stkmas_Model());
        customizeTransformSupports.add(PQMarks.Stkmas_NameLang());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());
        return customizeTransformSupports;
    }

    @Override
    public Map<String, LOVBean> setupLOVBeans() {
        // Keys are bean property names, so each lookup list attaches to the field of the same
        // name.
        Map<String, LOVBean> customizeLOVBeans = new HashMap<>();
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("whbinId", LOVBeanMarks.WHBINMAS());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        return customizeLOVBeans;
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            // A row with no stock id, or only whitespace (for example "  ", which trims to length
            // 0), is disabled even when the superclass would enable it.
            final String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if (stkId == null || stkId.trim().length() == 0) {
                return false;
            }
            return true;
        } catch (Throwable ex) {
            // Any exception, including a missing stkId property, leaves the row disabled.
            LOG.error("error checking", ex);
        }
        return false;
    }

    @Override
    public SelectionControl setupSelectionControl() {
        // An anonymous subclass is used so the callbacks reach this instance's private methods and
        // the shared totalTrnQty field.
        return new DefaultSelectionControl() {

            @Override
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWarehouseAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromWarehouseAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            @Override
            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWarehouseAction.this.isSelectAllowed(bean, valueContexts);
            }

            @Override
            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromWarehouseAction.this.isDeselectAllowed(bean, valueContexts);
            }

            @Override
            public void cleanup() {
                // Resetting here means the next picking session starts assigning from the full
                // target again.
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    @Override
    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = getContextValue("destinationLineBean");
            // The destination line's stkQty is the target that all three calculators measure
            // against.
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
            List<Calculator> calculators = new ArrayList<>();
            calculators.add(CalculatorMarks.FixedValueCalculator(stkQty, "totalStkQty", PROPERTY_STK_QTY, bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            // The balance is the target minus the running sum of trnQty. For example, a target of
            // 10 with rows holding 4 and 3 shows 3.
            calculators.add(CalculatorMarks.BalanceCalculator(stkQty, "diffQty", PROPERTY_TRN_QTY, bundle.getString("CALCULATOR_BAL_QTY"), CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY)));
            return calculators;
        } catch (Throwable ex) {
            LOG.error("error calculting", ex);
        }
        // Returns null when the destination line or its quantity cannot be read.
        return null;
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
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_WH"));
    }

    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            final Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            final BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            // With no stock quantity on the destination line there is no target to split, so the
            // row is left unchanged and the selection update reports failure.
            if (destinationLineBean == null || parentStkQty == null) {
                return false;
            }
            // What is still unassigned. For example, a target of 10 with 6 already assigned leaves
            // 4.
            final BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);
            final BigDecimal assigningQuanitty;
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // compareTo is used so that zero in any scale, such as 0.00, counts as "not entered".
            // The row then defaults to its own stock quantity.
            if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
                if (stkQty == null) {
                    assigningQuanitty = BigDecimal.ZERO;
                } else {
                    // Takes the smaller of the row's stock and what remains. For example, stkQty 7
                    // with 4 available assigns 4. A row with no stkQty assigns 0.
                    assigningQuanitty = stkQty.compareTo(availableQuantity) <= 0 ? stkQty : availableQuantity;
                }
            } else {
                // A quantity already entered on the row is also capped at what remains, so the
                // total cannot pass the target.
                assigningQuanitty = trnQty.compareTo(availableQuantity) <= 0 ? trnQty : availableQuantity;
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // The total grows by the amount actually assigned, not by the row's original figure.
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable t) {
            LOG.error("error post updating selected bean", t);
            return false;
        }

    }

    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // A null trnQty fails without touching the total.
            if (trnQty == null) {
                return false;
            }
            // Gives the row's quantity back before zeroing it. For example, a total of 10 with a
            // row of 4 becomes 6, and the row becomes 0.
            totalTrnQty = totalTrnQty.subtract(trnQty);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable t) {
            LOG.error("error post updating deselected bean", t);
            return false;
        }
    }

    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {

            final Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationLineBean == null) {
                return false;
            }
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            // Selection is allowed only while the target is strictly greater than the total. When
            // the two are equal, for example 10 and 10, a message is shown and the row stays
            // unselected.
            if (stkQty.compareTo(totalTrnQty) > 0) {
                return true;
            }
            // The dialog uses the action's own name as its title.
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable t) {
            LOG.error("error checking select allowed", t);
            return false;
        }
    }

    /**
     * Deselection is never blocked, because giving quantity back cannot push the total over the
     * target.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

}
