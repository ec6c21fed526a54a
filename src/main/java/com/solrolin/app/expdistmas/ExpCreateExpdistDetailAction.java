/*
 * Generates the detail rows of one active expense distribution header, splitting its amount across
 * the periods it covers. act checks the header fields and the period range. It then runs a remote
 * count of existing details and asks the user to confirm. Next it builds one Expdistdtl per
 * period, sends them all in one pushEntities call, and reselects the block. furtherCheckEnabled
 * limits the action to saved headers whose status is 'A'.
 */
package com.solrolin.app.expdistmas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Expdistdtl;
import com.bririren.pst.entity.Expdistmas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Spreads the selected expense over its periods: one open detail row per period from the start
 * year and period to the end year and period (12 periods a year), each carrying an equal share of
 * the amount; the last row takes the rounding difference. Only a distribution without detail rows
 * is spread.
 */
public class ExpCreateExpdistDetailAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        // Every failure, remote calls included, ends in the catch at the bottom. It is only
        // logged, and the user gets no dialog.
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (bean == null || applicationHome == null) {
                return;
            }
            Expdistmas expdistmas = (Expdistmas) bean;
            if (expdistmas.getRecKey() == null || expdistmas.getExpAmt() == null
                    || expdistmas.getStartYear() == null || expdistmas.getStartPeriod() == null
                    || expdistmas.getEndYear() == null || expdistmas.getEndPeriod() == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INCOMPLETE_DISTRIBUTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Year and period become one running index so that a range can cross a year end. Start
            // year Y period 11 gives Y*12+10, and end year Y+1 period 2 gives Y*12+13. count is
            // then 4, and the rows fall on periods 11, 12, 1 and 2.
            int first = expdistmas.getStartYear() * PERIODS_PER_YEAR + expdistmas.getStartPeriod() - 1;
            int last = expdistmas.getEndYear() * PERIODS_PER_YEAR + expdistmas.getEndPeriod() - 1;
            // An end before the start gets the same message as missing fields.
            if (last < first) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INCOMPLETE_DISTRIBUTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT COUNT(*) AS LINE_COUNT FROM EXPDISTDTL WHERE MAS_REC_KEY = ?", new Object[]{expdistmas.getRecKey()});
            // Only the first row set's first row is read. A null or empty result, or one with no
            // row, counts as no details and lets creation go on.
            if (rowSets != null && !rowSets.isEmpty() && rowSets.get(0).next() && rowSets.get(0).getInt("LINE_COUNT") > 0) {
                rowSets.clear();
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DETAIL_EXISTS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Only an explicit Yes goes on; No or closing the dialog returns with nothing written.
            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_CREATE_DETAIL"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return;
            }
            String orgId = applicationHome.getOrgId();
            int count = last - first + 1;
            // The quotient is kept to 9 places and then rounded to the home currency precision.
            // Take 100.00 over 3 periods with 2 decimals: 33.333333333 becomes 33.33.
            BigDecimal share = Calculator.getHomeRoundedValue(orgId, expdistmas.getExpAmt().divide(new BigDecimal(count), 9, BigDecimal.ROUND_HALF_UP));
            BigDecimal remaining = expdistmas.getExpAmt();
            // The header key serves as both masRecKey and mainRecKey of every row, and
            // ExpdistdtlDBT reads lines back by masRecKey.
            BigInteger masRecKey = expdistmas.getRecKey().toBigInteger();
            // All rows share one timestamp for creation and last update.
            Date now = new Date();
            List<Object> details = new ArrayList<Object>();
            for (int i = 0; i < count; i++) {
                int period = first + i;
                Expdistdtl expdistdtl = new Expdistdtl();
                expdistdtl.setMasRecKey(masRecKey);
                expdistdtl.setMainRecKey(masRecKey);
                expdistdtl.setOrgId(expdistmas.getOrgId());
                expdistdtl.setLineNo(new BigDecimal(i + 1));
                // Integer division and remainder undo the index. Y*12+13 gives year Y+1 and period
                // 13 % 12 + 1 = 2.
                expdistdtl.setFyear((short) (period / PERIODS_PER_YEAR));
                expdistdtl.setFperiod((short) (period % PERIODS_PER_YEAR + 1));
                // The last row takes whatever is left, so the rows always sum to expAmt exactly.
                // For 100.00 over 3 the rows are 33.33, 33.33 and 33.34.
                BigDecimal amount = i == count - 1 ? remaining : share;
                remaining = remaining.subtract(amount);
                expdistdtl.setAmount(amount);
                expdistdtl.setOpenFlg(Character.valueOf('Y'));
                expdistdtl.setCsId(expdistmas.getCsId());
                expdistdtl.setDeptId(expdistmas.getDeptId());
                expdistdtl.setEmpId(expdistmas.getEmpId());
                expdistdtl.setProjId(expdistmas.getProjId());
                expdistdtl.setRefId(expdistmas.getRefId());
                expdistdtl.setCreateDate(now);
                expdistdtl.setCreateUserId(applicationHome.getUserId());
                expdistdtl.setLastupdate(now);
                expdistdtl.setLastupdateUserId(applicationHome.getUserId());
                details.add(expdistdtl);
            }
            // All rows go in one remote call. No response or a negative response returns quietly,
            // with no done message and no reselect.
            Properties properties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), orgId, applicationHome.getLocId(), applicationHome.getUserId(), details);
            if (!EPBRemoteFunctionCall.isResponsive(properties) || !EPBRemoteFunctionCall.isPositiveResponse(properties)) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reselecting reloads the header so that its new details show.
            super.reselect();
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // A header without recKey is unsaved and could not be matched by the count query or by
        // masRecKey.
        return bean instanceof Expdistmas && ((Expdistmas) bean).getRecKey() != null && Character.valueOf('A').equals(((Expdistmas) bean).getStatusFlg());
    }

    /**
     * Called from the constructor after super returns, by which time the bundle field initializer
     * has run.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CREATE_DETAIL"));
    }

    private static final Log LOG = LogFactory.getLog(ExpCreateExpdistDetailAction.class);
    private static final int PERIODS_PER_YEAR = 12;
    /**
     * Supplies both the action label and every message shown by act.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("expdistmas", BundleControl.getAppBundleControl());

    public ExpCreateExpdistDetailAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
