/*
 * Configures the batch transfer that spreads one matin line's stock quantity across inventory
 * quantity rows (TrnFromInvqty). The setup methods give the base DefaultTransferAction its
 * criteria, transform supports, value lists, calculators and a selection control, and the
 * selection control forwards every decision to private methods of this class. Those methods share
 * totalTrnQty, the quantity already handed to selected rows. Selecting adds to it, deselecting
 * subtracts from it, isSelectAllowed compares it with the line's stkQty, and the control's cleanup
 * sets it back to zero. The line bean is read from the value contexts under destinationLineBean.
 */
package com.solrolin.app.matin;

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

    /**
     * Unlike the single transfer, the base class also receives the block and the code BATCH.
     * postInit can use the bundle because field initializers run once super returns.
     */
    public TransferFromInvqtyBatchAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnFromInvqty.class, TrnFromInvqtyBatchDBT.class, "BATCH", "MATIN");
        postInit();
    }

    /**
     * Only two free-text LIKE criteria, both without a value; there is no store filter here.
     */
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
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

        return preloadedCriteriaItems;
    }

    /**
     * These are the same transform supports as the single transfer, except for the status flag
     * mark and an added Stkmas_Model entry.
     */
    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList();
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
        customizeTransformSupports.add(PQMarks.Stkmas_Model());
        customizeTransformSupports.add(PQMarks.Stkmas_Name());

        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        return customizeTransformSupports;
    }

    /**
     * Value lists for the six fields that offer one; stkId uses the shared constant so it matches
     * the name checked in furtherCheckEnabled.
     */
    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap();
        customizeLOVBeans.put(PROPERTY_STK_ID, LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("storeId", LOVBeanMarks.STOREMAS());
        customizeLOVBeans.put("projId", LOVBeanMarks.PROJMAS());
        customizeLOVBeans.put("suppId", LOVBeanMarks.SUPPLIER());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    /**
     * A row is usable only if the base check passes and its stkId is not blank, and because of
     * trim a stkId of only spaces counts as blank. Errors while reading the property are logged
     * and treated as not usable.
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
        return new DefaultSelectionControl() {
            public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.postUpdateSelectedBean(selectedBeanToPostUpdate, valueContexts);
            }

            public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.postUpdateDeselectedBean(deselectedBeanToPostUpdate, valueContexts);
            }

            public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.isSelectAllowed(bean, valueContexts);
            }

            public boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
                return TransferFromInvqtyBatchAction.this.isDeselectAllowed(bean, valueContexts);
            }

            // Resets the running total when the control is cleaned up, so a later use starts with
            // nothing assigned.
            @Override
            public void cleanup() {
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Reads the line's stkQty from the context once and builds three calculators around it: a
     * fixed display of the total, the trnQty field calculator, and a balance of stkQty against
     * that field calculator. If the line or its quantity cannot be read, the error is logged and
     * null is returned.
     */
    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = getContextValue("destinationLineBean");
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);

            List<Calculator> calculators = new ArrayList();
            calculators.add(CalculatorMarks.FixedValueCalculator(stkQty, "totalStkQty", PROPERTY_STK_QTY, bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            calculators.add(CalculatorMarks.BalanceCalculator(stkQty, "diffQty", PROPERTY_TRN_QTY, bundle.getString("CALCULATOR_BAL_QTY"), CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY)));
            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }
    }
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_STK_ID = "stkId";
    private static final Log LOG = LogFactory.getLog(TransferFromInvqtyBatchAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("matin", BundleControl.getAppBundleControl());
    /**
     * Sum of trnQty assigned to the currently selected rows; only the private selection methods
     * and the control's cleanup change it.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_BATCH"));
    }

    /**
     * Assigns a row the smaller of its wanted quantity and what the line still has free, then adds
     * that amount to the running total. The wanted quantity is the row's own trnQty, or its
     * openQty when trnQty is unset, or zero when both are missing.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            // With no line bean, the getProperty call above throws and the catch returns false; a
            // null stkQty returns false here. Either way nothing is assigned.
            if (destinationLineBean == null || parentStkQty == null) {
                return false;
            }
            // only what is left of the line quantity can still be assigned
            BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);

            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal assigningQuanitty;
            if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                BigDecimal openQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_QTY);
                if (openQty == null) {
                    assigningQuanitty = BigDecimal.ZERO;
                } else {
                    // Example: stkQty 10 with 6 already assigned leaves 4 free; an openQty of 7
                    // assigns 4 and the total becomes 10, while an openQty of 3 assigns 3.
                    assigningQuanitty = (openQty.compareTo(availableQuantity) <= 0)
                            ? openQty
                            : availableQuantity;
                }
            } else {
                assigningQuanitty = (trnQty.compareTo(availableQuantity) <= 0)
                        ? trnQty
                        : availableQuantity;
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            totalTrnQty = totalTrnQty.add(assigningQuanitty);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Gives back the row's quantity: trnQty is subtracted from the total and then set to zero. A
     * null trnQty returns false and leaves the total unchanged. Example: total 10 and row trnQty 4
     * give total 6 and row trnQty 0.
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return false;
            }
            totalTrnQty = totalTrnQty.subtract(trnQty);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * Selection is allowed only while the line's stkQty is strictly greater than the running
     * total. At 10 against 10 the user sees MESSAGE_QTY_OVER in a dialog titled with the action
     * name, and the row stays unselected. A missing line returns false, and a null stkQty throws
     * into the catch, which also returns false.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationLineBean == null) {
                return false;
            }
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            if (stkQty.compareTo(totalTrnQty) > 0) {
                return true;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    /**
     * Rows may always be deselected, and deselecting frees their quantity for other rows.
     */
    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        return true;
    }

    /**
     * Fixed answers to two base-action hooks: auto-query on, top-block replacement off.
     */
    protected boolean allowAutoQuery() {
        return true;
    }

    protected boolean replaceTopBlock() {
        return false;
    }
}
