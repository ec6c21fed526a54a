/*
 * Keeps a running total of the quantity assigned to selected rows in a transfer and caps each new
 * assignment at what the destination bean still has free. The cap is a destination quantity minus
 * an already used one, chosen by actionType: stkQty minus pickingQty for picking, machiningQty
 * minus machineQty for machining, and stagingQty minus trucknoteQty for staging. isSelectAllowed
 * refuses rows once the total reaches that remainder. postUpdateSelectedBean sets a row's trnQty
 * and adds it to the total, while postUpdateDeselectedBean zeroes trnQty and subtracts it. reset
 * and cleanup set the total back to zero.
 */
package com.solrolin.app.soboard;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.TransferMasterAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.framework.DefaultSelectionControl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromWhsumdtlSelectionControl extends DefaultSelectionControl {    
    @Override
    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // The destination bean is looked up among the value contexts under the transfer
            // action's context name.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferMasterAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            // Stays zero for an actionType other than the three constants, so the free quantity
            // becomes zero minus the running total.
            BigDecimal parentStkQty = BigDecimal.ZERO;
            if (ACTION_PICKING == actionType) {
                parentStkQty = PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
                //need to minus the pick qty
                BigDecimal parentPickingQty = PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY);
                // For picking, stkQty 20 and pickingQty 5 leave 15 to assign.
                parentStkQty = parentStkQty.subtract(parentPickingQty);
            } else if (ACTION_MACHINING == actionType) {
                // Machining subtracts the machine quantity, as the machining action's
                // calculator does.
                parentStkQty = PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY);
                BigDecimal parentMachineQty = PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY);
                parentStkQty = parentStkQty.subtract(parentMachineQty);
            } else if (ACTION_STAGING == actionType) {
                // For staging, stagingQty 8 and trucknoteQty 3 leave 5.
                parentStkQty = PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY);
                
                BigDecimal parentTrucknoteQty = PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY);
                parentStkQty = parentStkQty.subtract(parentTrucknoteQty);
            }
            if (null == destinationBean) {
                return false;
            }            
            if (null == parentStkQty) {
                return false;
            }
            // The row's own stock quantity is the default assignment when it has no transfer
            // quantity yet.
            BigDecimal stkQty = PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY)) : (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_STK_QTY);
            // Free quantity is the remainder less everything already assigned to selected rows, so
            // 15 less 9 leaves 6.
            BigDecimal availableStkQty = parentStkQty.subtract(totalClrCurrStkQty);
            BigDecimal trnQty = PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY)) : (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            // Keeps an existing non-zero trnQty. A null or zero one falls back to the row's
            // stkQty.
            BigDecimal assigningTrnQty = null != trnQty && BigDecimal.ZERO.compareTo(trnQty) != 0 ? trnQty : stkQty; 
            // Clamps to the free quantity. With 6 free, a row asking for 10 gets 6, and one asking
            // for 4 keeps 4.
            if (availableStkQty.compareTo(assigningTrnQty) < 0) {
                assigningTrnQty = availableStkQty;
            }
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_TRN_QTY, assigningTrnQty);
            // Adds what was actually assigned, not what was asked, so the total matches the sum of
            // the rows' trnQty values.
            calculateTotalClrTrnQty(assigningTrnQty, false);
            return true;            
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            // Any exception, such as a missing property or a failed cast, is logged and reported
            // as a failed update.
            return false;
        }
    }

    @Override
    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // The quantity is read before it is zeroed, because the total must drop by exactly
            // what the row held.
            BigDecimal trnQty = PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY)) : (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_TRN_QTY, BigDecimal.ZERO);
            // A row with no quantity leaves the total untouched, though its trnQty still becomes
            // zero.
            if (null != trnQty) {
                calculateTotalClrTrnQty(trnQty, true);
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    @Override
    public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            // Without a destination bean there is nothing to measure against, so selection is
            // refused.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferMasterAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (null == destinationBean) {
                return false;
            }
            // Builds the same action-type remainder as postUpdateSelectedBean, starting from zero
            // for unknown types.
            BigDecimal parentStkQty = BigDecimal.ZERO;
            if (ACTION_PICKING == actionType) {
                parentStkQty = PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STK_QTY);
                BigDecimal parentPickingQty = PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_PICKING_QTY);
                parentStkQty = parentStkQty.subtract(parentPickingQty);
            } else if (ACTION_MACHINING == actionType) {
                parentStkQty = PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINING_QTY);
                BigDecimal parentMachineQty = PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_MACHINE_QTY);
                parentStkQty = parentStkQty.subtract(parentMachineQty);
            } else if (ACTION_STAGING == actionType) {
                parentStkQty = PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_STAGING_QTY);
                
                BigDecimal parentTrucknoteQty = PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY)) : (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_TRUCKNOTE_QTY);
                parentStkQty = parentStkQty.subtract(parentTrucknoteQty);
            }
            BigDecimal trnQty = PropertyUtils.getProperty(bean, PROPERTY_TRN_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(bean, PROPERTY_TRN_QTY)) : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_TRN_QTY);
            BigDecimal stkQty = PropertyUtils.getProperty(bean, PROPERTY_STK_QTY) instanceof BigInteger ? new BigDecimal((BigInteger) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY)) : (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            // Refuses a row whose trnQty exceeds its own stkQty, such as 12 on a stock of 10, and
            // shows an information dialog with no parent window.
            if (trnQty.compareTo(stkQty) > 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), bundle.getString("ACTION_TRANSFER_FROM_WHSUMDTL"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            // Allows selection only while the running total is strictly below the remainder. With
            // 15 of 15 assigned, further rows are refused.
            if (parentStkQty.compareTo(totalClrCurrStkQty) > 0) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    @Override
    public boolean recoverSelectionAndUpdateBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        // Declines for every bean and value context.
        return false;
    }
    
    

    @Override
    public void reset(ValueContext[] valueContexts) {
        // Clears the running total, so later caps are measured from zero.
        totalClrCurrStkQty = BigDecimal.ZERO;
    }

    @Override
    public void cleanup() {
        // Also clears the running total.
        totalClrCurrStkQty = BigDecimal.ZERO;
    }

    
    
    /**
     * The only method that changes the running total after construction. With reduce true it
     * subtracts, otherwise it adds. A total of 9 plus 6 gives 15, and releasing a row of 4 then
     * gives 11.
     */
    private void calculateTotalClrTrnQty(BigDecimal clrTrnQty, boolean reduce) {
        if (reduce) {
            totalClrCurrStkQty = totalClrCurrStkQty.subtract(clrTrnQty);
        } else {
            totalClrCurrStkQty = totalClrCurrStkQty.add(clrTrnQty);
        }
    }


    private void postInit() {
    }
    
    private static final Log LOG = LogFactory.getLog(TransferFromWhsumdtlSelectionControl.class);
    /**
     * Action types passed to the constructor and compared in both remainder branches. Any other
     * value leaves the remainder at zero.
     */
    public static final int ACTION_PICKING = 0;
    public static final int ACTION_MACHINING = 1;
    public static final int ACTION_STAGING = 2;
    
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_TRN_QTY = "trnQty";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final Character YES = new Character('Y');  
    private static final String PROPERTY_PICKING_QTY = "pickingQty";
    private static final String PROPERTY_MACHINE_QTY = "machineQty";
    private static final String PROPERTY_MACHINING_QTY = "machiningQty";
    private static final String PROPERTY_STAGING_QTY = "stagingQty";
    private static final String PROPERTY_TRUCKNOTE_QTY = "trucknoteQty";
    
    private final ResourceBundle bundle = ResourceBundle.getBundle("soboard",BundleControl.getAppBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final BigDecimal documentHeadRecKey;
    /**
     * Sum of the trnQty added by postUpdateSelectedBean less the amounts released by
     * postUpdateDeselectedBean. It starts at zero and returns to zero on reset or cleanup.
     */
    private BigDecimal totalClrCurrStkQty;
    /**
     * Fixed at construction. It picks which pair of destination quantities forms the cap.
     */
    private final int actionType;
    
    TransferFromWhsumdtlSelectionControl(ApplicationHome clientApplicationHome, BigDecimal documentHeadRecKey, int actionType) {
        // Set before any selection, so the first add starts from zero instead of null.
        totalClrCurrStkQty = BigDecimal.ZERO;
        this.clientApplicationHome = clientApplicationHome;
        this.documentHeadRecKey = documentHeadRecKey;
        this.actionType = actionType;
        postInit();
    }
}
