/*
 * Works on one other-charge line of a delivery note. update reads account, currency, exchange
 * rate, debit, credit and tax from the bean copy and finds a tax rate. It then writes the currency
 * and home source amounts back into the bean copy. When the line lacks a tax id or rate, the rate
 * comes from the account's first local tax record, taken at the document date of the server's
 * DOMAS row. furtherCheckEnabled reads that same header row and offers the action only while the
 * header status is A.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpTax;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Recomputes the delivery note other-charge line's source amounts from its debit or credit by treating that amount as a tax
 * figure at the line's tax rate.
 */
public class DootherCalculateAction extends SingleSelectUpdateAction {

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {

            ApplicationHome applicationHome = super.getApplicationHome();
            if (null == applicationHome) {
                // No application home means no org id, so nothing is calculated and no message is
                // shown.
                return;
            }

            // Outside edit mode the action returns silently, without the message the other actions
            // show.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                return;
            }

            final String orgId = applicationHome.getOrgId();
            // The header key is read as a BigInteger, and the cast throws if the bean holds
            // another type. The catch below only logs it.
            final BigInteger mainRecKey = (BigInteger) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_MAIN_REC_KEY);
            final String accId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ACC_ID);
            final String currId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CURR_ID);
            final BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CURR_RATE);

            final BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CURR_DR);
            final BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CURR_CR);

            String taxId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TAX_ID);
            BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TAX_RATE);

            // Nothing is calculated unless the account, the currency and one of debit or credit
            // are set, but the done message is still shown.
            if (accId != null && !"".equals(accId) && currId != null && !"".equals(currId) && (currDr != null || currCr != null)) {

                // A line tax rate wins; only when tax id or rate is missing is the rate looked up
                // from the account's first tax record by REC_KEY.
                if (taxId == null || taxId.length() == 0 || taxRate == null) {
                    List<Object> resultList = LocalPersistence.getResultList(EpTax.class,
                            "SELECT * FROM EP_TAX WHERE ACC_ID = ? AND ORG_ID = ? ORDER BY REC_KEY ASC",
                            new Object[]{accId, orgId});
                    // When the account has no tax record, taxRate keeps the line's value, possibly
                    // null, and the null check below ends the action.
                    if (resultList != null && !resultList.isEmpty()) {
                        EpTax epTax = (EpTax) resultList.get(0);

                        String sql = "SELECT * FROM DOMAS WHERE REC_KEY = " + mainRecKey;

                        List<RowSet> pullRowSet = EPBRemoteFunctionCall.pullRowSet(sql);
                        // Falls back to today when the master row is missing or more than one row
                        // comes back, so the rate lookup still gets a date.
                        Date docDate = new Date();
                        if (pullRowSet != null && pullRowSet.size() == 1 && pullRowSet.get(0).next()) {
                            docDate = pullRowSet.get(0).getDate("DOC_DATE");
                            pullRowSet.clear();
                        }
                        // The fetched rate replaces whatever rate the line held, using the found
                        // record's tax id on the document date.
                        taxRate = EpbCommonQueryUtility.getTaxRate(orgId, epTax.getTaxId(), docDate);
                    }
                }
                // No rate from line or lookup means there is nothing to divide by, so the line is
                // left unchanged.
                if (taxRate == null) {
                    return;
                }

                // Debit wins over credit when both are set.
                BigDecimal value = currDr != null ? currDr : currCr;

                // Source amount is value * 100 / rate, kept to 6 places before currency rounding,
                // e.g. 15 at rate 5 gives 300.000000. A zero rate throws and ends up only in the
                // log.
                BigDecimal currSrcAmt = value.multiply(new BigDecimal("100")).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP);
                // Rounds to the currency's own precision. For example, 300.000000 becomes 300.00
                // for a two-decimal currency.
                currSrcAmt = EpbCommonQueryUtility.getCurrencyRound(orgId, currId, currSrcAmt);

                // The home amount is the rounded currency amount times the exchange rate, so both
                // stored amounts agree with each other.
                BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, currSrcAmt.multiply(currRate));

                // Both amounts are set only after both are computed, so a failure in either
                // calculation leaves the line unchanged.
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_CURR_SRC_AMT, currSrcAmt);
                PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_SRC_AMT, srcAmt);
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception ex) {
            // Any failure, including a null exchange rate, is only logged and no message is shown.
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {

            // Without a header key the header cannot be checked, so the action is disabled.
            BigInteger mainRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAIN_REC_KEY);
            if (mainRecKey == null) {
                return false;
            }

            String sql = "SELECT * FROM DOMAS WHERE REC_KEY = " + mainRecKey;

            List<RowSet> pullRowSet = EPBRemoteFunctionCall.pullRowSet(sql);
            // If the master row cannot be read as exactly one row, the action stays enabled rather
            // than blocking the user.
            if (pullRowSet == null || pullRowSet.size() != 1 || !pullRowSet.get(0).next()) {
                return true;
            }

            // The status comes from the server's copy of the header, not from any bean on the
            // client.
            String statusFlgString = pullRowSet.get(0).getString("STATUS_FLG");
            pullRowSet.clear();
            // Only a status of exactly "A" enables the action; a null status disables it.
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            // An exception disables the action, unlike an unreadable header row, which enables it
            // above.
            return false;
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CALCULATE_AMT"));
    }
    
    
    private static final Log LOG = LogFactory.getLog(DootherCalculateAction.class);
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    private static final String PROPERTY_ACC_ID = "accId";
    private static final String PROPERTY_CURR_ID = "currId";
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_CURR_DR = "currDr";
    private static final String PROPERTY_CURR_CR = "currCr";
    private static final String PROPERTY_CURR_SRC_AMT = "currSrcAmt";
    private static final String PROPERTY_SRC_AMT = "srcAmt";
    private static final String PROPERTY_TAX_ID = "taxId";
    private static final String PROPERTY_TAX_RATE = "taxRate";
    private static final String STATUS_ACTIVE = "A";
    private final ResourceBundle bundle = ResourceBundle.getBundle("dnn", BundleControl.getAppBundleControl());

    public DootherCalculateAction(View compoundView, Block block) {
        super(compoundView, block);
        // bundle is initialised once super(...) returns, so postInit can read it for the label.
        this.postInit();
    }
}
