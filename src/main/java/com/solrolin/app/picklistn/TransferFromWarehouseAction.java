/*
 * Sets up a transfer action that picks warehouse summary rows into a destination line. On these
 * rows trnQty is in the row's unit of measure, while the running total and the line's stkQty are
 * in stock units, so every amount is multiplied by the row's uomRatio and kept to six decimals.
 * The AUTOOFFSET application setting is read once when the action is built. When it is "Y", the
 * quantity cap and the over-quantity check are skipped, and only the running total is kept.
 * Otherwise the selection control keeps the total within the line's stkQty. The setup methods,
 * selection control and cleanup work the same way as in the batch-sum action.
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
import com.bririren.persistence.utl.BusinessUtility;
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
    private static final String PROPERTY_UOM_QTY = "uomQty";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    /**
     * AUTOOFFSET setting for PICKLISTN at this location and organisation. Only the exact value "Y"
     * turns auto offset on; null or any other value keeps quantities capped.
     */
    private final String autoOffsetSet;
    /**
     * Running total in stock units: for each selected row, trnQty times uomRatio, rounded half-up
     * to six decimals.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;

    public TransferFromWarehouseAction(View compoundView, Block block, Properties clientConfig) {
        super(
                compoundView,
                block,
                clientConfig,
                TrnFromWhsum.class,
                TrnFromWhsumDBT.class,
                "WHSUM",
                "PICKLISTN"
        );
        postInit();
        // Read after postInit from the application home's location and organisation ids; it is
        // fixed for the life of this action.
        autoOffsetSet = BusinessUtility.getAppSetting("PICKLISTN", super.getApplicationHome().getLocId(), super.getApplicationHome().getOrgId(), "AUTOOFFSET");
    }

    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<CriteriaItem>();
        // Same preloaded criterion as the batch-sum action: stkId, applied with LIKE.
        CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    public List<TransformSupport> setupTransformSupports() {
        List<TransformSupport> customizeTransformSupports = new ArrayList<TransformSupport>();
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
        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        return customizeTransformSupports;
    }

    public Map<String, LOVBean> setupLOVBeans() {
        Map<String, LOVBean> customizeLOVBeans = new HashMap<String, LOVBean>();
        // Lookup lists keyed by row property; warehouse, bin and UOM lookups replace the store and
        // category lookups of the batch-sum action.
        customizeLOVBeans.put("whId", LOVBeanMarks.WHMAS());
        customizeLOVBeans.put("uomId", LOVBeanMarks.STKUOM());
        customizeLOVBeans.put("whbinId", LOVBeanMarks.WHBINMAS());
        customizeLOVBeans.put("stkattr1", LOVBeanMarks.STKATTR1DTLALL());
        customizeLOVBeans.put("stkattr2", LOVBeanMarks.STKATTR2DTLALL());
        customizeLOVBeans.put("stkattr3", LOVBeanMarks.STKATTR3DTLALL());
        customizeLOVBeans.put("stkattr4", LOVBeanMarks.STKATTR4DTLALL());
        customizeLOVBeans.put("stkattr5", LOVBeanMarks.STKATTR5DTLALL());
        customizeLOVBeans.put("stkId", LOVBeanMarks.STKMAS());
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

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
        // Forwards every check and update to the private methods below; cleanup zeroes the
        // stock-unit total.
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
                totalTrnQty = BigDecimal.ZERO;
            }
        };
    }

    /**
     * Like the batch-sum calculators, but adds a TrnQty_UomRatio calculator and builds the diffQty
     * balance on TrnQty_UomRatio instead of the plain trnQty field. Errors are logged and null is
     * returned.
     */
    public List<Calculator> setupCalculators() {
        try {
            Object destinationBean = getContextValue("destinationLineBean");
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
            List<Calculator> calculators = new ArrayList<Calculator>();
            calculators.add(CalculatorMarks.FixedValueCalculator(stkQty, "totalStkQty", PROPERTY_STK_QTY, bundle.getString("CALCULATOR_TOTAL_STK_QTY")));
            calculators.add(CalculatorMarks.FieldCalculator(PROPERTY_TRN_QTY));
            calculators.add(CalculatorMarks.TrnQty_UomRatio());
            calculators.add(CalculatorMarks.BalanceCalculator(stkQty, "diffQty", PROPERTY_TRN_QTY, bundle.getString("CALCULATOR_BAL_QTY"), CalculatorMarks.TrnQty_UomRatio()));

            return calculators;
        } catch (Throwable throwable) {
            LOG.error("error calculting", throwable);
            return null;
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_TRANSFER_FROM_WH"));
    }

    /**
     * Without auto offset, the row's UOM quantity is capped at the remaining stock quantity, and a
     * trnQty already entered wins over uomQty. The cap compares the row amount converted to stock
     * units with the stock-unit remainder, and a capped amount is converted back to the row UOM.
     * For example, with remaining 8, uomQty 5 and ratio 2, trnQty becomes 4 and the total grows
     * by 8.000000.
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // Any exception, including a missing destination line or a null uomRatio in the
            // multiply, is logged and returns false with the total untouched.
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            if (destinationLineBean == null || parentStkQty == null) {
                return false;
            }
            // Room left on the line, in stock units.
            BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);
            BigDecimal assigningQuanitty;
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_UOM_RATIO);
            // With auto offset, the entered trnQty or, failing that, uomQty is taken as it is,
            // with no cap, so the total may pass the line's stkQty.
            if ("Y".equals(autoOffsetSet)) {
                if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_UOM_QTY);
                    assigningQuanitty = uomQty;
                } else {
                    assigningQuanitty = trnQty;
                }
            } else {
                if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_UOM_QTY);
                    if (uomQty == null) {
                        assigningQuanitty = BigDecimal.ZERO;
                    } else {
                        // The capped amount is truncated, not rounded. For example, with 10 left
                        // and ratio 3, trnQty becomes 3.333333 and the total grows by 9.999999, so
                        // a little room can remain.
                        assigningQuanitty = uomQty.multiply(uomRatio).compareTo(availableQuantity) <= 0 ? uomQty : availableQuantity.divide(uomRatio, 6, BigDecimal.ROUND_DOWN);
                    }
                } else {
                    assigningQuanitty = trnQty.multiply(uomRatio).compareTo(availableQuantity) <= 0 ? trnQty : availableQuantity.divide(uomRatio, 6, BigDecimal.ROUND_DOWN);
                }
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // Rounding the product to six places matches the subtraction in
            // postUpdateDeselectedBean.
            totalTrnQty = totalTrnQty.add(assigningQuanitty.multiply(uomRatio).setScale(6, BigDecimal.ROUND_HALF_UP));
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            if (trnQty == null) {
                return false;
            }
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_UOM_RATIO);
            // Uses the same multiply and round as the select side, so deselecting a row whose
            // trnQty was not changed takes off exactly what selecting it added.
            totalTrnQty = totalTrnQty.subtract(trnQty.multiply(uomRatio).setScale(6, BigDecimal.ROUND_HALF_UP));
            // The row is cleared only after its amount has left the total.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * A destination line is still required; with auto offset any selection is allowed, and
     * otherwise the stock-unit total must stay below the line's stkQty.
     */
    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationLineBean == null) {
                return false;
            }
            if ("Y".equals(autoOffsetSet)) {
                return true;
            }
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            // Strict comparison: a total equal to stkQty blocks further selections and shows the
            // over-quantity message.
            if (stkQty.compareTo(totalTrnQty) > 0) {
                return true;
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        // Deselecting is always allowed, since it only lowers the total.
        return true;
    }

    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

    /**
     * Returns true here, where the batch-sum action returns false.
     */
    @Override
    protected boolean replaceTopBlock() {
        return true;
    }
}
