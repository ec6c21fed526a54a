/*
 * Action that issues vouchers of the selected voucher type through EpbSvApi and reports the
 * outcome in dialogs. act checks in order that the bean is a Svtype, that an application home
 * exists, that the status is 'A' or 'B', that the SVURL setting is longer than eight characters,
 * and that the user did not cancel the VIP prompt. Each failed check stops either silently or with
 * an information message. The issue counts as a success only when the result's returnId equals OK.
 */
package com.solrolin.app.svtype;

import com.bririren.epbupower.EpbSvApi;
import com.bririren.epbupower.beans.SvCoupon;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Svtype;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Issues one voucher of the selected (active or running) voucher type through the voucher service
 * the XPOS setting SVURL names, optionally for a VIP, and shows the codes of the issued vouchers.
 */
public class SvtypeIssueVoucherAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(SvtypeIssueVoucherAction.class);
    /**
     * Compared with the result's returnId; any other value, including null, counts as failure.
     */
    private static final String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("svtype", BundleControl.getAppBundleControl());

    public SvtypeIssueVoucherAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_ISSUE_VOUCHER"));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void act(final Object bean) {
        if (!(bean instanceof Svtype)) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        final Svtype svtype = (Svtype) bean;
        final Character status = svtype.getStatusFlg();
        // A null status fails both comparisons, so it is refused the same way as 'C' or 'D'.
        if (!Character.valueOf('A').equals(status) && !Character.valueOf('B').equals(status)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NOT_ACTIVE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // The setting is looked up for the location and organisation of the current application
        // home.
        final String svUrl = BusinessUtility.getAppSetting("XPOS", applicationHome.getLocId(), applicationHome.getOrgId(), "SVURL");
        // A null URL, or one of eight characters or fewer, is refused before any call to the
        // service.
        if (svUrl == null || svUrl.length() <= 8) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_SV_URL"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // An empty entry is still sent, trimmed, as the VIP id; only Cancel, which returns null,
        // aborts.
        final String vipId = JOptionPane.showInputDialog(null, bundle.getString("MESSAGE_INPUT_VIP_ID"), (String) getValue(NAME), JOptionPane.QUESTION_MESSAGE);
        if (vipId == null) {
            return;
        }
        try {
            final BigDecimal triggerAmt = getTriggerAmt(svtype);
            // The home's location id fills two arguments, and the type's trigger amount is passed
            // alongside the user id.
            final Map<String, Object> result = EpbSvApi.issueVoucherWithReceipt(svUrl, applicationHome.getOrgId(), applicationHome.getLocId(),
                    applicationHome.getLocId(), "issue", vipId.trim(), svtype.getSvtypeId(), triggerAmt, applicationHome.getUserId());
            // On failure the service's returnMsg is appended when a result exists; a null result
            // shows only the bundle text.
            if (result == null || !OK.equals(result.get("returnId"))) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ISSUE_FAILED") + (result == null ? "" : " " + result.get("returnMsg")), (String) getValue(NAME), JOptionPane.WARNING_MESSAGE);
                return;
            }
            final StringBuilder issued = new StringBuilder();
            // The cast is unchecked; an element of another type would throw on iteration and land
            // in the catch below as a failed issue.
            final List<SvCoupon> coupons = (List<SvCoupon>) result.get("COUPONLIST");
            // A missing coupon list still shows the success message, just without codes; otherwise
            // each code goes on its own line.
            if (coupons != null) {
                for (SvCoupon coupon : coupons) {
                    issued.append('\n').append(coupon.getSvId());
                }
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ISSUED") + issued, (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error issuing voucher", throwable);
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ISSUE_FAILED") + " " + throwable.getMessage(), (String) getValue(NAME), JOptionPane.ERROR_MESSAGE);
        }
    }

    /** The trigger amount of the voucher type, zero where it has none. */
    private static BigDecimal getTriggerAmt(final Svtype svtype) {
        try {
            // Read by reflection, so a missing triggerAmt property or a value that is not a
            // BigDecimal falls back to zero instead of failing the issue.
            final Object value = PropertyUtils.getProperty(svtype, "triggerAmt");
            return value instanceof BigDecimal ? (BigDecimal) value : BigDecimal.ZERO;
        } catch (Exception ex) {
            return BigDecimal.ZERO;
        }
    }
}
