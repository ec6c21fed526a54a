/*
 * Tracks how much of one destination line's currency amount is taken up by the open items a user
 * selects for transfer, and fills in each item's four clearing amounts. The constructor reads the
 * line's signed amount into lineSign and parentCurrAmt, then loads the line's stored clearing rows
 * into jvclrs. Each select, deselect or recovery stores a signed amount per record key in
 * clrMapping. getTotalClrCurrOpenAmt subtracts the sum of those amounts from parentCurrAmt, so
 * every check and cap works from the same running balance. isSelectAllowed gates a row before
 * postUpdateSelectedBean fills it, and reset and cleanup empty the shared state.
 */
package com.solrolin.app.arrecbhn;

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

    /**
     * Chooses the currency amount to clear on a newly selected row, derives its home amounts,
     * writes the four clearing properties and records the row in clrMapping. It returns false and
     * leaves the row unchanged when there is no destination line, when the line balance is zero,
     * or when any lookup or cast throws.
     */
    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY);
            String destinationOrgId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            if (destinationLineBean == null) {
                return false;
            }
            // parentCurrAmt stays zero when the constructor could not read the line amount, so
            // nothing can be cleared against it.
            if (parentCurrAmt == null || parentCurrAmt.compareTo(ZERO) == 0) {
                return false;
            }
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_DR);
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CR);
            // Debit minus credit, with nulls taken as zero. A positive result gives ONE, and zero
            // or negative gives NEGATIVE_ONE; for example, dr 0 and cr 250 give NEGATIVE_ONE.
            BigDecimal sign = ((dr == null ? ZERO : dr).subtract(cr == null ? ZERO : cr)).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            // Taken before this row's entry is updated, so any earlier entry for the same recKey
            // still counts against the balance.
            BigDecimal availableCurrAmt = getTotalClrCurrOpenAmt();
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
                BigDecimal assigningClrCurrOpenAmt;
                // A row on the opposite side of the line adds to the free balance instead of using
                // it, so it is cleared in full with no cap.
                if (lineSign.compareTo(sign) != 0) {

                    assigningClrCurrOpenAmt = currOpenAmt;
                } else {
                    
                    // A preset clearing amount takes priority over the full open amount, but
                    // either one is capped at the free balance.
                    if (clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(BigDecimal.ZERO) != 0) {

                        assigningClrCurrOpenAmt = clrCurrOpenAmt.compareTo(availableCurrAmt) <= 0
                                ? clrCurrOpenAmt
                                : availableCurrAmt;
                    } else {
                        if (currOpenAmt == null) {
                            assigningClrCurrOpenAmt = BigDecimal.ZERO;
                        } else {
                            // For example, currOpenAmt 100 with 60 free assigns 60.
                            assigningClrCurrOpenAmt = (currOpenAmt.compareTo(availableCurrAmt) <= 0)
                                    ? currOpenAmt
                                    : availableCurrAmt;
                        }

                    }
                    // Tells the user when only part of the row is cleared; a zero or full
                    // assignment shows no message.
                    if (assigningClrCurrOpenAmt.compareTo(BigDecimal.ZERO) > 0
                            && assigningClrCurrOpenAmt.compareTo(currOpenAmt) != 0) {

                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_PATIRAL_CLEAR"), bundle.getString("ACTION_TRANSFER_FROM_OPEN"), JOptionPane.INFORMATION_MESSAGE);
                    }
                }
                BigDecimal assigningClrOpenAmt;
                // A full clear reuses the row's own open home amount. A partial clear converts at
                // the row's rate, rounded by the destination organisation's home rule; for
                // example, 60 at rate 7.8 gives 468 before rounding.
                if (currOpenAmt.compareTo(assigningClrCurrOpenAmt) == 0) {
                    assigningClrOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT)).abs();
                } else {

                    assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate));
                }

                // Rows with sign NEGATIVE_ONE always get a rate-converted source amount, even on a
                // full clear, while rows with sign ONE reuse assigningClrOpenAmt.
                BigDecimal assigningClrSrcAmt = sign.compareTo(BigDecimal.ONE) != 0
                        ? Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate))
                        : assigningClrOpenAmt;

                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt);
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt);
                // The currency source amount mirrors the cleared currency amount.
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, assigningClrCurrOpenAmt);
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, assigningClrSrcAmt);
                if (assigningClrOpenAmt != null) {

                    clrMapping.put(recKey, lineSign.compareTo(sign) == 0 ? assigningClrCurrOpenAmt.abs() : assigningClrCurrOpenAmt.abs().multiply(NEGATIVE_ONE).setScale(6, BigDecimal.ROUND_HALF_UP));
                } else {

                    clrMapping.put(recKey, ZERO);
                }
                return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    /**
     * Zeroes a row's clearing amounts and its clrMapping entry, unless doing so would push the
     * free balance below zero.
     */
    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_REC_KEY);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_DR);
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CR);
            BigDecimal sign = ((dr == null ? ZERO : dr).subtract(cr == null ? ZERO : cr)).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            BigDecimal clrCurrOpenAmt = ((BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT)).abs();

            // Dropping an opposite-side row removes its negative entry and lowers the free balance
            // by that amount. For example, with 50 free, an 80 row would leave -30, so the
            // deselection is refused.
            if (lineSign.compareTo(sign) != 0 && clrCurrOpenAmt.compareTo(getTotalClrCurrOpenAmt()) > 0) {

                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), bundle.getString("ACTION_TRANSFER_FROM_OPEN"), JOptionPane.INFORMATION_MESSAGE);
                return false;

            }
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, BigDecimal.ZERO);
            
            // The key is kept with a zero value rather than removed, so it no longer affects the
            // sum.
            clrMapping.put(recKey, ZERO);
            
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating deselected bean", throwable);
            return false;
        }
    }

    /**
     * Checks run in order. A destination line must exist, a blocked row is refused, and a preset
     * clearing amount above the row's open amount is refused. A row that gets this far passes only
     * if the line still has free balance or the row lies on the opposite side.
     */
    public boolean isSelectAllowed(Object bean, ValueContext[] valueContexts) {
        try {
            Object destinationLineBean = ValueContextUtility.findValueIn(valueContexts, "destinationLineBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationLineBean == null) {
                return false;
            }
            Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT)).abs();
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_DR);
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_CR);
            // The sign here comes from the currency debit and credit, not from dr and cr as in the
            // post-update methods.
            BigDecimal sign = ((currDr == null ? ZERO : currDr).subtract(currCr == null ? ZERO : currCr)).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;
            
            if (YES.equals(blockFlg)) {

                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_BLOCK"), bundle.getString("ACTION_TRANSFER_FROM_OPEN"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            if (clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(currOpenAmt) > 0) {

                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), bundle.getString("ACTION_TRANSFER_FROM_OPEN"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            BigDecimal totalOpen = getTotalClrCurrOpenAmt();
            // An opposite-side row passes even with no free balance, because selecting it frees
            // balance rather than using it.
            if (totalOpen.compareTo(ZERO) > 0 || lineSign.compareTo(sign) != 0) {
                return true;
            } else {
                return false;
            }
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    /**
     * Restores a row's stored clearing amounts from the first jvclrs record whose dtlRecKey
     * matches the row's recKey, and records it in clrMapping using the same sign rule as a fresh
     * selection. Returns false when no record matches.
     */
    public boolean recoverSelectionAndUpdateBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {

            for (Jvclr clr : jvclrs) {
                BigInteger dtlRecKey = clr.getDtlRecKey();
                if (dtlRecKey == null) {
                    continue;
                }

                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY);
                // recKey is truncated to an integer for the comparison, so any fraction is
                // ignored.
                if (dtlRecKey.compareTo(recKey.toBigInteger()) == 0) {

                    PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, clr.getClrCurrOpenAmt());
                    PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, clr.getClrOpenAmt());
                    PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, clr.getSrcClrCurrAmt());
                    PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, clr.getSrcClrAmt());
                    BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_DR);
                    BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_CR);
                    // The sign comes from the currency debit and credit, as in isSelectAllowed.
                    BigDecimal sign = ((currDr == null ? ZERO : currDr).subtract(currCr == null ? ZERO : currCr)).compareTo(ZERO) > 0 ? ONE : NEGATIVE_ONE;

                    clrMapping.put(recKey, lineSign.compareTo(sign) == 0 ? clr.getClrCurrOpenAmt().abs() : clr.getClrCurrOpenAmt().abs().multiply(NEGATIVE_ONE).setScale(6, BigDecimal.ROUND_HALF_UP));

                    return true;
                }
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error recovering selected beans", throwable);
            return false;
        }
    }

    /**
     * Empties only the running balance; the loaded clearing records stay available for recovery.
     */
    public void reset(ValueContext[] valueContexts) {
        clrMapping.clear();
    }

    /**
     * Also drops the loaded clearing records, so recovery finds nothing afterwards.
     */
    public void cleanup() {
        jvclrs.clear();
        clrMapping.clear();
    }

    // remaining line amount not yet taken by the signed cleared amounts
    private BigDecimal getTotalClrCurrOpenAmt() {
        // Sums every stored entry, zeros included; for example, parentCurrAmt 500 with entries
        // 300, 0 and -50 returns 250.
        BigDecimal clrTotal = ZERO;
        for (BigDecimal key : clrMapping.keySet()) {
            clrTotal = clrTotal.add(clrMapping.get(key));
        }
        return parentCurrAmt.subtract(clrTotal);
    }

    /**
     * Appends every ARRECLINE record whose MAS_REC_KEY equals this line's key to jvclrs as a
     * Jvclr. A null or empty result leaves the list unchanged.
     */
    private void postInit() {
        List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM ARRECLINE WHERE MAS_REC_KEY = ?",
                new Object[]{documentLineRecKey},
                Jvclr.class);
        if (entities == null || entities.isEmpty()) {
            return;
        }
        
        for (Object entity : entities) {
            
            jvclrs.add((Jvclr) entity);
        }
        entities.clear();
    }
    private static final Log LOG = LogFactory.getLog(TransferFromOpenSelectionControl.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CURR_AMT = "currAmt";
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
    /**
     * Block flag value that makes isSelectAllowed refuse a row.
     */
    private static final Character YES = new Character('Y');
    private static final Character GL = new Character('G');
    private static final Character AP = new Character('S');
    private static final Character AR = new Character('C');
    private final Character type;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal NEGATIVE_ONE = new BigDecimal(-1);
    /**
     * Side of the destination line: ONE for a positive amount, NEGATIVE_ONE otherwise. Each row's
     * own sign is compared against it.
     */
    private BigDecimal lineSign = ONE;
    /**
     * Absolute line amount that getTotalClrCurrOpenAmt starts from.
     */
    private BigDecimal parentCurrAmt = ZERO;
    private final ResourceBundle bundle = ResourceBundle.getBundle("arrecbhn", BundleControl.getAppBundleControl());
    private final BigDecimal documentLineRecKey;
    private final List<Jvclr> jvclrs = new ArrayList<Jvclr>();
    /**
     * Signed cleared currency amount per row record key, keyed by recKey.
     */
    private final Map<BigDecimal, BigDecimal> clrMapping = new HashMap<BigDecimal, BigDecimal>();

    TransferFromOpenSelectionControl(ApplicationHome clientApplicationHome, Character type, BigDecimal documentLineRecKey, Object destinationLineBean) {
        super();
        this.documentLineRecKey = documentLineRecKey;
        this.type = type;
        
        clrMapping.clear();
        try {
            BigDecimal lineCurrAmt = (BigDecimal) PropertyUtils.getProperty(destinationLineBean, PROPERTY_CURR_AMT);
            // A null amount gives NEGATIVE_ONE, and then abs() throws, leaving parentCurrAmt at
            // zero. postUpdateSelectedBean then refuses every row.
            lineSign = ((lineCurrAmt == null ? ZERO : lineCurrAmt).compareTo(ZERO) > 0) ? ONE : NEGATIVE_ONE;
            parentCurrAmt = lineCurrAmt.abs();
        } catch (Throwable ex) {
            LOG.error("Failed to get property", ex);
        }
        // Runs after the fields are set because the query needs documentLineRecKey.
        postInit();
    }
}
