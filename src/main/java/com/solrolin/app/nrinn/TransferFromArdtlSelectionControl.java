/*
 * Tracks and assigns cleared amounts for detail lines that a transfer selects into a document. The
 * constructor fixes the auto-offset setting and loads the document's existing NRINLINE rows.
 * During selection the framework asks isSelectAllowed, then postUpdateSelectedBean or
 * postUpdateDeselectedBean, and each of these reads or moves the shared running total
 * totalClrCurrOpenAmt. recoverSelectionAndUpdateBean puts the saved amounts of lines already on
 * the document back onto matching beans and counts them in the same total. A line's direction
 * comes from dr minus cr: a positive result gives +1, and anything else, including zero or both
 * null, gives -1.
 */
package com.solrolin.app.nrinn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.TransferAction;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Nrinline;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.framework.DefaultSelectionControl;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferFromArdtlSelectionControl extends DefaultSelectionControl {

    /**
     * Each PROPERTY_ constant names a bean property that is read or written through PropertyUtils,
     * so it must match the getter and setter names on the source beans and the destination bean.
     */
    private static final Log LOG = LogFactory.getLog(TransferFromArdtlSelectionControl.class);
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_CURR_AMT = "currAmt";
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
    private final ResourceBundle bundle = ResourceBundle.getBundle("nrinn", BundleControl.getAppBundleControl());
    private final ApplicationHome clientApplicationHome;
    private final BigDecimal documentHeadRecKey;
    private final String autoOffSetting;
    private final List<Nrinline> nrinlines = new ArrayList<>();

    /**
     * Running sum of the currency amounts assigned to selected lines: +1 lines add, -1 lines
     * subtract. Without auto offset it caps how much of the destination's currAmt is still free to
     * assign.
     */
    private BigDecimal totalClrCurrOpenAmt = BigDecimal.ZERO;

    TransferFromArdtlSelectionControl(ApplicationHome clientApplicationHome, BigDecimal documentHeadRecKey, Character multiCurrClrFlg) {
        super();
        this.clientApplicationHome = clientApplicationHome;
        this.documentHeadRecKey = documentHeadRecKey;
        // A 'Y' multi-currency clear flag forces auto offset on. Otherwise the AUTOOFFSET
        // application setting decides; "Y" removes the cap and "N" also turns on the partial-clear
        // notice.
        this.autoOffSetting = YES.equals(multiCurrClrFlg) ? "Y" : BusinessUtility.getAppSetting(this.clientApplicationHome, "AUTOOFFSET");
        // Must run after documentHeadRecKey is assigned, because the query uses it as its
        // parameter.
        postInit();
    }

    @Override
    public boolean postUpdateSelectedBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            BigDecimal parentCurrAmt = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_AMT);
            String destinationOrgId = (String) PropertyUtils.getProperty(destinationBean, PROPERTY_ORG_ID);
            BigDecimal destinationCurrRate = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_RATE);

            if (destinationBean == null) {
                return false;
            } else {
                // Without auto offset the parent amount is needed to work out how much is still
                // available, so a missing one refuses the selection.
                if (!"Y".equals(autoOffSetting) && parentCurrAmt == null) {
                    return false;
                }
            }
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_DR);
            BigDecimal sign = (dr == null ? BigDecimal.ZERO : dr).subtract(cr == null ? BigDecimal.ZERO : cr).compareTo(BigDecimal.ZERO) > 0 ? BigDecimal.ONE : new BigDecimal(-1);

            // Open amounts are taken as absolute values; the direction of the line is carried only
            // by sign.
            BigDecimal currOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_OPEN_AMT)).abs();

            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CURR_RATE);
            // only needed without auto offset, where the parent amount is known to be set
            BigDecimal availableCurrAmt = parentCurrAmt == null ? null : parentCurrAmt.subtract(totalClrCurrOpenAmt);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            BigDecimal assigningClrCurrOpenAmt;

            // For a +1 line the amount is any non-zero preset clear amount, or else the open
            // amount. Without auto offset it is capped at what is still available. Example:
            // parentCurrAmt 150, total 80, open 100 gives available 70, so 70 is assigned.
            if (sign.compareTo(BigDecimal.ONE) == 0) {
                if (clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(BigDecimal.ZERO) != 0) {
                    if ("Y".equals(autoOffSetting)) {
                        assigningClrCurrOpenAmt = clrCurrOpenAmt;
                    } else {
                        assigningClrCurrOpenAmt = clrCurrOpenAmt.compareTo(availableCurrAmt) <= 0 ? clrCurrOpenAmt : availableCurrAmt;
                    }
                } else if (currOpenAmt == null) {
                    assigningClrCurrOpenAmt = BigDecimal.ZERO;
                } else {
                    if ("Y".equals(autoOffSetting)) {
                        assigningClrCurrOpenAmt = currOpenAmt;
                    } else {
                        assigningClrCurrOpenAmt = currOpenAmt.compareTo(availableCurrAmt) <= 0 ? currOpenAmt : availableCurrAmt;
                    }
                }
            } else {
                // For a -1 line there is no cap: a non-zero preset clear amount is kept, otherwise
                // the full open amount is used.
                assigningClrCurrOpenAmt = clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(BigDecimal.ZERO) != 0 ? clrCurrOpenAmt : currOpenAmt;
            }

            // In the example above 70 differs from 100, so the user is told that the line is only
            // partly cleared. This notice appears only when the setting is exactly "N".
            if ("N".equals(autoOffSetting)
                    && sign.compareTo(BigDecimal.ONE) == 0
                    && assigningClrCurrOpenAmt.compareTo(BigDecimal.ZERO) > 0
                    && assigningClrCurrOpenAmt.compareTo(currOpenAmt) != 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_PATIRAL_CLEAR"), bundle.getString("ACTION_TRANSFER_FROM_ARDTL"), JOptionPane.INFORMATION_MESSAGE);
            }

            BigDecimal assigningClrOpenAmt;
            // When the whole open amount is cleared, the stored home open amount is reused. This
            // avoids a rounding difference from recomputing currency times the line's rate.
            if (currOpenAmt.compareTo(assigningClrCurrOpenAmt) == 0) {
                assigningClrOpenAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT)).abs();
            } else {
                assigningClrOpenAmt = Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(currRate));
            }
            BigDecimal assigningClrSrcAmt;
            // The source amount can reuse the stored open amount only when the line is fully
            // cleared and both rates are equal. Otherwise a +1 line converts at the destination's
            // rate, and a -1 line takes the home amount just computed.
            if (destinationCurrRate.compareTo(currRate) == 0 && currOpenAmt.compareTo(assigningClrCurrOpenAmt) == 0) {
                assigningClrSrcAmt = ((BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_OPEN_AMT)).abs();
            } else {
                assigningClrSrcAmt = sign.compareTo(BigDecimal.ONE) == 0 ? Calculator.getHomeRoundedValue(destinationOrgId, assigningClrCurrOpenAmt.multiply(destinationCurrRate)) : assigningClrOpenAmt;
            }
            // The currency source amount and the currency clear amount are set to the same
            // assigned value.
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, assigningClrSrcAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, assigningClrCurrOpenAmt);
            PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, assigningClrOpenAmt);

            // Both branches keep the total in step with the direction rule used by the deselect
            // and recover methods.
            if (sign.compareTo(BigDecimal.ONE) == 0) {
                totalClrCurrOpenAmt = totalClrCurrOpenAmt.add(assigningClrCurrOpenAmt);
            } else {
                totalClrCurrOpenAmt = totalClrCurrOpenAmt.subtract(assigningClrCurrOpenAmt);
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error post updating selected bean", throwable);
            return false;
        }
    }

    @Override
    public boolean postUpdateDeselectedBean(Object deselectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // The previous clear amount is read before zeroing so that it can be taken back out of
            // the running total.
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, BigDecimal.ZERO);
            PropertyUtils.setProperty(deselectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, BigDecimal.ZERO);

            // A null clear amount means nothing was counted for this bean, so the total stays as
            // it is.
            if (clrCurrOpenAmt != null) {
                BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_CR);
                BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(deselectedBeanToPostUpdate, PROPERTY_DR);
                BigDecimal sign = (dr == null ? BigDecimal.ZERO : dr).subtract(cr == null ? BigDecimal.ZERO : cr).compareTo(BigDecimal.ZERO) > 0 ? BigDecimal.ONE : new BigDecimal(-1);
                // Reverses what selection did: a +1 line subtracts and a -1 line adds back.
                if (sign.compareTo(BigDecimal.ONE) == 0) {
                    totalClrCurrOpenAmt = totalClrCurrOpenAmt.subtract(clrCurrOpenAmt);
                } else {
                    totalClrCurrOpenAmt = totalClrCurrOpenAmt.add(clrCurrOpenAmt);
                }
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
            Object destinationBean = ValueContextUtility.findValueIn(valueContexts, "destinationBean", TransferAction.CONTEXT_NAME_TRANSFER_ACTION, false);
            if (destinationBean == null) {
                return false;
            }
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(destinationBean, PROPERTY_CURR_AMT);
            Character blockFlg = (Character) PropertyUtils.getProperty(bean, PROPERTY_BLOCK_FLG);
            BigDecimal clrCurrOpenAmt = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CLR_CURR_OPEN_AMT);
            // A missing open amount refuses the line without a dialog; it is only logged.
            BigDecimal currOpenAmt = PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT) == null
                    ? null
                    : ((BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CURR_OPEN_AMT)).abs();

            if (currOpenAmt == null) {
                LOG.info("CURR_OPEN_AMT is null");
                return false;
            } else if (YES.equals(blockFlg)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_BLOCK"), bundle.getString("ACTION_TRANSFER_FROM_ARDTL"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            } else if (clrCurrOpenAmt != null && clrCurrOpenAmt.compareTo(currOpenAmt) > 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_IS_OVER"), bundle.getString("ACTION_TRANSFER_FROM_ARDTL"), JOptionPane.INFORMATION_MESSAGE);
                return false;
            }
            // With auto offset the running total never blocks a selection.
            if ("Y".equals(autoOffSetting)) {
                return true;
            }
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_CR);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_DR);
            BigDecimal sign = (dr == null ? BigDecimal.ZERO : dr).subtract(cr == null ? BigDecimal.ZERO : cr).compareTo(BigDecimal.ZERO) > 0 ? BigDecimal.ONE : new BigDecimal(-1);
            // A +1 line is refused once the total has reached the destination amount. Example:
            // currAmt 150 and total 150 means refused. A -1 line lowers the total and is always
            // allowed here.
            if (sign.compareTo(BigDecimal.ONE) == 0 && currAmt.compareTo(totalClrCurrOpenAmt) <= 0) {
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error checking select allowed", throwable);
            return false;
        }
    }

    @Override
    public boolean recoverSelectionAndUpdateBean(Object selectedBeanToPostUpdate, ValueContext[] valueContexts) {
        try {
            // Finds the saved NRINLINE row whose detail key equals the bean's recKey, compared as
            // integers. Only the first match is applied, and returning false means the bean had no
            // saved row.
            for (Nrinline nrinline : nrinlines) {
                BigInteger dtlRecKey = nrinline.getDtlRecKey();
                if (dtlRecKey == null) {
                    continue;
                }
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_REC_KEY);
                if (dtlRecKey.compareTo(recKey.toBigInteger()) != 0) {
                    continue;
                }
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_OPEN_AMT, nrinline.getClrCurrOpenAmt());
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_OPEN_AMT, nrinline.getClrOpenAmt());
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_CURR_SRC_AMT, nrinline.getSrcClrCurrAmt());
                PropertyUtils.setProperty(selectedBeanToPostUpdate, PROPERTY_CLR_SRC_AMT, nrinline.getSrcClrAmt());

                BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_CR);
                BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(selectedBeanToPostUpdate, PROPERTY_DR);
                // check=true applies the same direction rule as a new selection, so restored lines
                // count in the total exactly as if they had been picked.
                calculateTotalClrCurrOpenAmt(cr, dr, nrinline.getClrCurrOpenAmt(), true);
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            LOG.error("error recovering selected beans", throwable);
            return false;
        }
    }

    @Override
    public void reset(ValueContext[] valueContexts) {
        // Clears only the total and keeps the loaded lines, so saved selections can still be
        // recovered afterwards.
        totalClrCurrOpenAmt = BigDecimal.ZERO;
    }

    @Override
    public void cleanup() {
        // Also drops the loaded lines, so any later recovery finds no match.
        nrinlines.clear();
        totalClrCurrOpenAmt = BigDecimal.ZERO;
    }

    private void calculateTotalClrCurrOpenAmt(BigDecimal cr, BigDecimal dr, BigDecimal clrCurrOpenAmt, boolean check) {
        BigDecimal sign = (dr == null ? BigDecimal.ZERO : dr).subtract(cr == null ? BigDecimal.ZERO : cr).compareTo(BigDecimal.ZERO) > 0 ? BigDecimal.ONE : new BigDecimal(-1);
        // check=true adds for +1 lines and subtracts for -1 lines; check=false reverses both
        // cases.
        if ((check && sign.compareTo(BigDecimal.ONE) == 0) || (!check && sign.compareTo(BigDecimal.ONE) != 0)) {
            totalClrCurrOpenAmt = totalClrCurrOpenAmt.add(clrCurrOpenAmt);
        } else {
            totalClrCurrOpenAmt = totalClrCurrOpenAmt.subtract(clrCurrOpenAmt);
        }
    }

    private void postInit() {
        // Loads every detail row whose MAIN_REC_KEY is this document's header key; these rows are
        // the saved selections used by recovery.
        List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM NRINLINE WHERE MAIN_REC_KEY = ?", new Object[]{documentHeadRecKey}, Nrinline.class);
        if (entities != null && !entities.isEmpty()) {
            for (Object entity : entities) {
                nrinlines.add((Nrinline) entity);
            }
            // The returned list is emptied once its rows have been copied into nrinlines.
            entities.clear();
        }
    }

}
