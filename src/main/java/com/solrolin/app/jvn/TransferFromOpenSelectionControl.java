/*
 * Controls which open items may be picked to clear one document line, and how much of each is
 * cleared, keeping a running balance for the line. The constructor derives the line's sign and
 * absolute currency amount from its credit and debit, then loads the line's saved clearing records
 * through a remote query. Selecting, deselecting and recovering beans each record a signed amount
 * per record key in a shared map. The amount still available is the line amount minus the sum of
 * that map. Selection checks and amount assignment read that balance, so earlier selections must
 * already be mapped before the next bean is handled; reset and cleanup empty the map.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Jvclr;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromOpenSelectionControl extends DefaultSelectionControl {

    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // The header bean supplies the org id used for home-currency rounding, and the line
            // bean supplies the rate used for source amounts; both come from the transfer action's
            // context.
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false); //NOPMD
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false); //NOPMD
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY);
            String destinationOrgId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            BigDecimal destinationCurrRate = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_CURR_RATE);
            if (destinationLineBean == null) {
                return false;
            }
            // A line with no amount has nothing to clear, so selection is refused. This is also
            // the outcome when the constructor could not read the line's credit and debit, since
            // the field then keeps its zero default.
            if (this.parentCurrAmt == null || this.parentCurrAmt.compareTo(ZERO) == 0) {
                return false;
            }
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_DR);
            // Sign is +1 only when credit exceeds debit; equal or debit-heavy items count as -1.
            // Here it comes from cr and dr, whereas isSelectAllowed and the recovery use the
            // currency columns.
            BigDecimal sign = (cr == null ? ZERO : cr).subtract(dr == null ? ZERO : dr).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            BigDecimal availableCurrAmt = this.getTotalClrCurrOpenAmt();
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal assigningClrCurrOpenAmt;
            // An item on the same side as the line does not consume the balance. It is taken whole
            // and later recorded as a negative mapping, which enlarges the available amount.
            if (this.lineSign.compareTo(sign) == 0) {
                assigningClrCurrOpenAmt = currOpenAmt;
            } else {
                if ((clrCurrOpenAmt == null) || clrCurrOpenAmt.compareTo(BigDecimal.ZERO) == 0) {
                    if (currOpenAmt == null) {
                        assigningClrCurrOpenAmt = BigDecimal.ZERO;
                    } else {
                        assigningClrCurrOpenAmt = (currOpenAmt.compareTo(availableCurrAmt) <= 0) ? currOpenAmt : availableCurrAmt;
                    }
                } else {
                    assigningClrCurrOpenAmt = (clrCurrOpenAmt.compareTo(availableCurrAmt) <= 0) ? clrCurrOpenAmt : availableCurrAmt;
                }
                // The notice appears only when something is assigned but less than the full open
                // amount.
                if (assigningClrCurrOpenAmt.compareTo(BigDecimal.ZERO) > 0 && assigningClrCurrOpenAmt.compareTo(currOpenAmt) != 0) {
                    JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_PATIRAL_CLEAR"), this.bundle.getString("ACTION_TRANSFER_FROM_OPEN"), JOptionPane.INFORMATION_MESSAGE);
                }
            }

            BigDecimal assigningClrOpenAmt;
            // A full clear reuses the item's own open amount, so no rounding difference is left. A
            // partial one converts the assigned currency amount with the item's rate, rounded for
            // the destination org; for example, 100 at rate 7.8 gives 780 before rounding.
            if (currOpenAmt.compareTo(assigningClrCurrOpenAmt) == 0) {
                assigningClrOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT)).abs();
            } else {
                assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate));
            }
            // For credit-side items the source amount is priced at the destination line's rate
            // instead; debit-side items reuse the clear amount computed above.
            BigDecimal assigningClrSrcAmt = sign.compareTo(ONE) == 0 ? Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(destinationCurrRate)) : assigningClrOpenAmt;
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, assigningClrSrcAmt);
            if (assigningClrOpenAmt != null) {
                // Opposite-side items store the positive cleared amount, which reduces the
                // balance; same-side items store its negative at scale 6, which raises it.
                // Continuing the example, 100 is stored and the balance drops to 0. A same-side
                // item of 30 would instead store -30 and lift the balance to 130.
                clrMapping.put(recKey, lineSign.compareTo(sign) != 0 ? assigningClrCurrOpenAmt.abs() : assigningClrCurrOpenAmt.abs().multiply(NEGATIVE_ONE).setScale(6, BigDecimal.ROUND_HALF_UP));
            } else {
                clrMapping.put(recKey, ZERO);
            }
            return true;
        } catch (Throwable throwable) {
            // Any failure, including a missing property or a cast error, is logged and reported as
            // not updated.
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_REC_KEY);
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_DR);
            BigDecimal sign = (cr == null ? ZERO : cr).subtract(dr == null ? ZERO : dr).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            BigDecimal clrCurrOpenAmt = ((BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT)).abs();
            // Deselecting a same-side item removes its negative mapping and so lowers the balance
            // by its clear amount. It is refused when that would drive the balance below zero.
            // Example: with a balance of 20 and an item holding 30, the result would be -10, so
            // the over message is shown.
            if (this.lineSign.compareTo(sign) == 0 && clrCurrOpenAmt.compareTo(this.getTotalClrCurrOpenAmt()) > 0) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_IS_OVER"), this.bundle.getString("ACTION_TRANSFER_FROM_OPEN"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, BigDecimal.ZERO);
            // The key is kept with zero rather than removed; either way it adds nothing to the
            // total.
            clrMapping.put(recKey, ZERO);
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * Refuses a bean when no destination line is in context, when its block flag is Y, or when its
     * clear amount already exceeds its open amount, showing a notice for the last two cases.
     */
    public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false); //NOPMD
            if (destinationLineBean == null) {
                return false;
            }
            Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_CR);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_DR);
            BigDecimal sign = (currCr == null ? ZERO : currCr).subtract(currDr == null ? ZERO : currDr).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;

            if (YES.equals(blockFlg)) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_IS_BLOCK"), this.bundle.getString("ACTION_TRANSFER_FROM_OPEN"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            } else if (clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(currOpenAmt) > 0) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_IS_OVER"), this.bundle.getString("ACTION_TRANSFER_FROM_OPEN"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            BigDecimal totalOpen = this.getTotalClrCurrOpenAmt();
            // Once the earlier checks pass, same-side items are allowed because they add to the
            // balance; opposite-side items need a positive balance left.
            if (totalOpen.compareTo(ZERO) > 0 || this.lineSign.compareTo(sign) == 0) {
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    /**
     * Restores a bean's clear amounts from the saved records loaded at construction, matching each
     * record's detail key against the bean's record key truncated to an integer. Records without a
     * detail key are skipped. The first match wins and updates the map exactly as a selection
     * would; false means no saved record exists for the bean.
     */
    public boolean recoverSelectionAndUpdateBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            for (Jvclr jvclr : this.jvclrs) {
                BigInteger dtlRecKey = jvclr.getDtlRecKey();
                if (dtlRecKey == null) {
                    continue;
                }
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY);
                if (dtlRecKey.compareTo(recKey.toBigInteger()) != 0) {
                    continue;
                }
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, jvclr.getClrCurrOpenAmt());
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, jvclr.getClrOpenAmt());
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, jvclr.getSrcClrCurrAmt());
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, jvclr.getSrcClrAmt());
                BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_CR);
                BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_DR);
                BigDecimal sign = (currCr == null ? ZERO : currCr).subtract(currDr == null ? ZERO : currDr).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
                clrMapping.put(recKey, lineSign.compareTo(sign) != 0 ? jvclr.getClrCurrOpenAmt().abs() : jvclr.getClrCurrOpenAmt().abs().multiply(NEGATIVE_ONE).setScale(6, BigDecimal.ROUND_HALF_UP));
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error recovering selected beans", throwable);
            return false;
        }
    }

    /**
     * Only the balance map is emptied; the loaded saved records stay available for later recovery.
     */
    public void reset(ValueContext[] valueContexts) {
        clrMapping.clear();
    }

    /**
     * Drops both the saved records and the map, so recovery finds nothing afterwards.
     */
    public void cleanup() {
        this.jvclrs.clear();
        clrMapping.clear();
    }

    /**
     * Computes the line sign and absolute amount from currency credit minus debit; for example,
     * credit 0 and debit 250 give sign -1 and amount 250. Errors reading the line are only logged,
     * leaving the defaults of sign +1 and amount zero, and the saved records are loaded afterwards
     * in either case.
     */
    TransferFromOpenSelectionControl(ApplicationHome clientApplicationHome, Character type, BigDecimal documentLineRecKey, Object destinationLineBean) {
        this.clientApplicationHome = clientApplicationHome;
        this.documentLineRecKey = documentLineRecKey;
        this.type = type;
        clrMapping.clear();
        try {
            BigDecimal lineCurrCr = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_CURR_CR);
            BigDecimal lineCurrDr = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_CURR_DR);
            this.lineSign = (lineCurrCr == null ? ZERO : lineCurrCr).subtract(lineCurrDr == null ? ZERO : lineCurrDr).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            this.parentCurrAmt = (lineCurrCr == null ? BigDecimal.ZERO : lineCurrCr).subtract(lineCurrDr == null ? BigDecimal.ZERO : lineCurrDr).abs();
        } catch (Throwable ex) {
            LOG.error("Failed to get property", ex);
        }
        this.postInit();
    }

    // amount of the document line still left to clear after the current mappings
    private BigDecimal getTotalClrCurrOpenAmt() {
        // Sums every mapped value. Negative same-side entries raise the result, so it can exceed
        // the line amount.
        BigDecimal clrTotal = ZERO;
        for (BigDecimal key : clrMapping.keySet()) {
            clrTotal = clrTotal.add(clrMapping.get(key));
        }
        return this.parentCurrAmt.subtract(clrTotal);
    }

    /**
     * Fetches this line's saved clearing records by master record key through the remote call and
     * appends them to the list. A null or empty result leaves the list unchanged, and the fetched
     * list is cleared after copying.
     */
    private void postInit() {
        List<Object> entities = EPBRemoteFunctionCall
                .pullEntities("SELECT * FROM JVCLR WHERE MAS_REC_KEY = ?", new Object[]{this.documentLineRecKey}, Jvclr.class);
        if (entities != null && !entities.isEmpty()) {
            for (Object entity : entities) {
                this.jvclrs.add((Jvclr) entity);
            }
            entities.clear();
        }
    }
    private static final Log LOG = LogFactory.getLog(TransferFromOpenSelectionControl.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CURR_CR = "currCr";
    private static final String PROPERTY_CURR_DR = "currDr";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_CURR_OPEN_AMT = "currOpenAmt";
    private static final String PROPERTY_OPEN_AMT = "openAmt";
    private static final String PROPERTY_CLR_CURR_OPEN_AMT = "clrCurrOpenAmt";
    private static final String PROPERTY_CLR_SRC_AMT = "clrSrcAmt";
    private static final String PROPERTY_CLR_CURR_SRC_AMT = "clrCurrSrcAmt";
    private static final String PROPERTY_CLR_OPEN_AMT = "clrOpenAmt";
    private static final String PROPERTY_BLOCK_FLG = "blockFlg";
    private static final String PROPERTY_CR = "cr";
    private static final String PROPERTY_DR = "dr";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final Character YES = new Character('Y');
    private static final Character GL = new Character('G');
    private static final Character AP = new Character('S');
    private static final Character AR = new Character('C');
    private final Character type;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    /**
     * These defaults stay in place if the constructor cannot read the line bean.
     */
    private BigDecimal lineSign = ONE;
    private BigDecimal parentCurrAmt = ZERO;
    /**
     * Dialog texts come from the jvn bundle, loaded through the application's bundle control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("jvn", BundleControl.getAppBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final BigDecimal documentLineRecKey;
    private final List<Jvclr> jvclrs = new ArrayList<Jvclr>();
    /**
     * Maps record key to signed cleared currency amount: positive for opposite-side items,
     * negative for same-side ones, zero once deselected.
     */
    private final Map<BigDecimal, BigDecimal> clrMapping = new HashMap<BigDecimal, BigDecimal>();
}
