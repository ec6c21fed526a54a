/*
 * Drives a transfer screen where the user picks TrnFromWhsum warehouse summary rows, loaded
 * through TrnFromWhsumDBT, to fill the stock quantity of a destination line taken from the
 * transfer context. The selection control built here forwards select and deselect events to
 * private methods of the action. Those methods write each row's trnQty and keep totalTrnQty, the
 * running sum of trnQty times uomRatio in stock units. Unless the AUTOOFFSET application setting
 * is "Y", selection is refused once that sum reaches the destination stkQty, and each assigned
 * quantity is capped to what is still open. Reset and cleanup of the selection control set the
 * total back to zero.
 */
package com.solrolin.app.jobn;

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
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.framework.action.DefaultTransferAction;
import com.solrolin.epbtls.framework.calculator.CalculatorMarks;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromWarehouseAction extends DefaultTransferAction {

    private static final Log LOG = LogFactory.getLog(TransferFromWarehouseAction.class);
    /**
     * Supplies the action name, the calculator labels and the over-quantity message from the
     * "jobn" bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jobn", BundleControl.getAppBundleControl());
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_UOM_QTY = "uomQty";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_OPEN_QTY = "openQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_UOM_RATIO = "uomRatio";
    /**
     * Holds the JOBN AUTOOFFSET setting for the current location and organisation, read once in
     * the constructor; only the exact string "Y" switches off the quantity cap, so null or any
     * other value keeps it.
     */
    private final String autoOffsetSet;

    /**
     * Customize preloaded criteria items: add "stkId" to preloaded criteria
     * items.
     */
    @Override
    public Set<CriteriaItem> setupPreloadedCriteriaItems() {
        Set<CriteriaItem> preloadedCriteriaItems = new HashSet<>();
        CriteriaItem stkIdCriteriaItem = new CriteriaItem(PROPERTY_STK_ID, String.class);
        // The stkId criterion compares with LIKE rather than equality, so the stock filter is
        // applied as a pattern.
        stkIdCriteriaItem.setKeyWord(" LIKE ");
        preloadedCriteriaItems.add(stkIdCriteriaItem);
        return preloadedCriteriaItems;
    }

    /**
     * Customize transform supports: stock attribute, UOM, warehouse, stock and
     * SKU name/model transforms.
     */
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
        customizeTransformSupports.add(PQMarks.Skumas_Model());
        customizeTransformSupports.add(PQMarks.Skumas_Name());
        return customizeTransformSupports;
    }

    /**
     * Customize LOVBeans for the warehouse, UOM, bin, stock attribute, stock
     * and SKU fields.
     */
    @Override
    public Map<String, LOVBean> setupLOVBeans() {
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
        customizeLOVBeans.put("skuId", LOVBeanMarks.SKUMAS());
        return customizeLOVBeans;
    }

    /**
     * Checks to make sure the "stkId" value is not empty.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // The inherited check runs first; a row passes only if that check holds and its stkId
            // is non-blank, and any exception while reading the property counts as not enabled.
            if (!super.furtherCheckEnabled(bean)) {
                return false;
            }
            String stkId = BeanUtils.getProperty(bean, PROPERTY_STK_ID);
            if (stkId == null || stkId.trim().length() == 0) {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking", throwable);
            return false;
        }
        return true;
    }

    /**
     * Customize SelectionControl: delegate select and deselect handling to this
     * action and reset the running transfer total.
     */
    @Override
    public SelectionControl setupSelectionControl() {
        // Each callback delegates to the enclosing action, so totalTrnQty, a field of the action,
        // is the one counter shared by select, deselect and the select check.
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
                // The running total belongs to the action rather than to this control, so cleanup
                // and reset must clear it explicitly.
                totalTrnQty = BigDecimal.ZERO;
            }

            @Override
            public void reset(ValueContext[] valueContexts) {
                // The total is zeroed before the inherited reset runs.
                totalTrnQty = BigDecimal.ZERO;
                super.reset(valueContexts);
            }
        };
    }

    /**
     * Customize Calculators: add "TotalStkQty", "TrnQty" and "BalanceQty" field
     * calculators.
     */
    @Override
    public List<Calculator> setupCalculators() {
        try {
            // The destination line's stkQty is read once here and fixed into the total and balance
            // calculators; if the line is absent or the read fails, the error is logged and null
            // is returned instead of a list.
            Object destinationBean = getContextValue("destinationLineBean");
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
            List<Calculator> calculators = new ArrayList<>();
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
        // The name set here is later used as the title of the over-quantity dialog in
        // isSelectAllowed.
        this.putValue(AbstractAction.NAME, bundle.getString("ACTION_TRANSFER_FROM_WH"));
    }

    /**
     * Assigns the transfer quantity of the selected bean and adds it to the
     * running transfer total.
     *
     * @param selectedBeanToPostUpdate
     * @return false if the quantity could not be assigned
     */
    private boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

            // A missing destination line or stkQty returns false without changing the row or the
            // total; reading stkQty from a null line throws, and the catch also returns false.
            BigDecimal parentStkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            if (destinationLineBean == null || parentStkQty == null) {
                return false;
            }
            // Holds what remains of the destination stkQty in stock units after the rows already
            // selected; in auto-offset mode selection is not capped, so this can be zero or
            // negative.
            BigDecimal availableQuantity = parentStkQty.subtract(totalTrnQty);
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_UOM_RATIO);
            BigDecimal assigningQuanitty;
            // With auto-offset the row keeps a non-zero trnQty it already has, or else takes its
            // full uomQty, and no cap against availableQuantity is applied.
            if ("Y".equals(this.autoOffsetSet)) {
                // BigDecimal.compareTo ignores scale, so a trnQty of 0.00 also counts as zero
                // here.
                if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_UOM_QTY);
                    assigningQuanitty = uomQty;

                } else {
                    assigningQuanitty = trnQty;
                }

            } else {
                // Without auto-offset the proposed quantity is the whole uomQty when trnQty is
                // null or zero, and trnQty otherwise. That quantity is kept only if it fits in
                // availableQuantity; otherwise availableQuantity divided by uomRatio, cut down to
                // 9 decimals and passed through the shared quantity format, is used.
                if (trnQty == null || trnQty.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_UOM_QTY);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);

                    // A row with no uomQty is assigned zero, which adds nothing to the total.
                    if (uomQty == null) {
                        assigningQuanitty = BigDecimal.ZERO;
                    } else {
                        // Example: destination stkQty 100 and total 40 give available 60. A row
                        // with uomQty 10, stkQty 120 and uomRatio 12 fails the fit test, since 120
                        // > 60, so it gets 60/12 = 5 as the quantity format renders it. The fit
                        // test here uses the row's own stkQty, not uomQty times uomRatio.
                        String fomattedQtyString = decimalFormat.format(availableQuantity.divide(uomRatio, 9, BigDecimal.ROUND_DOWN));
                        BigDecimal formattedQty = new BigDecimal(fomattedQtyString);
                        assigningQuanitty = (stkQty.compareTo(availableQuantity) <= 0 ? uomQty : formattedQty);
                    }
                } else {
                    String fomattedQtyString = decimalFormat.format(availableQuantity.divide(uomRatio, 9, BigDecimal.ROUND_DOWN));
                    BigDecimal formattedQty = new BigDecimal(fomattedQtyString);
                    // Example with available 60 and uomRatio 12: a trnQty of 3 gives 36 <= 60 and
                    // is kept, while a trnQty of 6 gives 72 and is cut to 5.
                    assigningQuanitty = (trnQty.multiply(uomRatio).compareTo(availableQuantity) <= 0 ? trnQty : formattedQty);
                }
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningQuanitty);
            // The total grows by the assigned quantity in stock units, rounded half-up to 6
            // decimals; the deselect path subtracts with the same rounding, so selecting and then
            // deselecting an unchanged row cancels out.
            totalTrnQty = totalTrnQty.add(assigningQuanitty.multiply(uomRatio).setScale(6, BigDecimal.ROUND_HALF_UP));
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Removes the transfer quantity of the deselected bean from the running
     * transfer total and clears it.
     *
     * @param deselectedBeanToPostUpdate
     * @return false if the bean has no transfer quantity
     */
    private boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal trnQty = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // A row with no trnQty returns false and leaves the total untouched.
            if (trnQty == null) {
                return false;
            }
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_UOM_RATIO);
            totalTrnQty = totalTrnQty.subtract(trnQty.multiply(uomRatio).setScale(6, BigDecimal.ROUND_HALF_UP));
            // trnQty is reset to zero rather than null, so reselecting the row goes through the
            // null-or-zero branch of postUpdateSelectedBean and starts again from uomQty.
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    private boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);

            // Selection needs a destination line in the transfer context; in auto-offset mode
            // nothing else is checked.
            if (destinationLineBean == null) {
                return false;
            }
            if ("Y".equals(this.autoOffsetSet)) {
                return true;
            }
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_STK_QTY);
            // Selection is allowed only while the destination stkQty is strictly greater than the
            // total: with stkQty 100 and total 100 the dialog is shown and false returned. A null
            // stkQty throws, and the catch returns false.
            if (stkQty.compareTo(totalTrnQty) > 0) {
                return true;
            } else {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_QTY_OVER"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    private boolean isDeselectAllowed(Object bean, ValueContext[] valueContexts) {
        // Deselection is never blocked, so the total can always be reduced.
        return true;
    }

    @Override
    protected boolean allowAutoQuery() {
        return true;
    }

    @Override
    protected boolean replaceTopBlock() {
        return true;
    }

    public TransferFromWarehouseAction(View compoundView, Block block, Properties clientConfig) {
        super(compoundView, block, clientConfig, TrnFromWhsum.class, TrnFromWhsumDBT.class, "WHSUM", "JOBN");
        // postInit sets the displayed name. The AUTOOFFSET setting is then read for the
        // application home's location and organisation and stays fixed for this instance.
        postInit();
        autoOffsetSet = BusinessUtility.getAppSetting("JOBN", super.getApplicationHome().getLocId(), super.getApplicationHome().getOrgId(), "AUTOOFFSET");
    }

    /**
     * Running sum, at scale 6 in stock units, of the quantities assigned to selected rows; it is
     * changed only by the select, deselect, cleanup and reset paths.
     */
    private BigDecimal totalTrnQty = BigDecimal.ZERO;
}
