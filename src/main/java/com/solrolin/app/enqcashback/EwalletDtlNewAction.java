/*
 * Adds one new e-wallet detail record through a dialog and then refreshes the enquiry view for
 * that customer. The constructor calls postInit, which sets the action's title, descriptions and
 * icon from the enqcashback bundle. When the action fires, it shows an EwalletDtlEditView and
 * builds an EwalletDtl from the dialog fields plus the session's org and user. It then pushes that
 * entity through EPBRemoteFunctionCall. Only after a reply that is both responsive and positive
 * does it show a confirmation and re-query the compound view by customer id.
 */
package com.solrolin.app.enqcashback;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.EnquiryViewBuilder;
import com.bririren.framework.View;
import com.bririren.pst.entity.EwalletDtl;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class EwalletDtlNewAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(EwalletDtlNewAction.class);
    private static final String PROPERTIES_CUST_ID = "custId";
    /**
     * Supplies the ACTION_NEW title and the MESSAGE_DONE text used below.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqcashback", BundleControl.getAppBundleControl());
    private final View compoundView;
    private final ApplicationHome applicationHome;

    /**
     * The block argument is accepted but not kept; only the view and application home are stored.
     */
    public EwalletDtlNewAction(final View compoundView, final Block block, final ApplicationHome applicationHome) {
        this.compoundView = compoundView;
        this.applicationHome = applicationHome;
        postInit();
    }

    @Override
    public void actionPerformed(final ActionEvent event) {
        try {
            EwalletDtlEditView view = new EwalletDtlEditView(applicationHome);
            // The dialog title is this action's own NAME, which postInit set from ACTION_NEW.
            View.showDialog(view, (String) getValue(Action.NAME));
            if (view.isCancelled()) {
                return;
            }
            // Holds only the single new record, because pushEntities takes a list.
            final List<Object> entities = new ArrayList();
            String orgId = applicationHome.getOrgId();
            String userId = applicationHome.getUserId();
            String custId = view.getCustId();
            BigDecimal ewalletAmt = view.getEwalletAmt();
            String type = view.getType();
            String remark = view.getRemark();

            EwalletDtl ewalletDtl = new EwalletDtl();
            // The record key is the negated current time in milliseconds, so a clock of
            // 1700000000000 gives a key of -1700000000000.
            ewalletDtl.setRecKey(new BigDecimal(System.currentTimeMillis() * -1L));
            ewalletDtl.setOrgId(orgId);
            ewalletDtl.setCustId(custId);
            // Only the first character of the chosen type is stored, so "AB" becomes 'A'; a null
            // type stays null.
            ewalletDtl.setType(type == null ? null : type.charAt(0));
            ewalletDtl.setEwalletAmt(ewalletAmt);
            ewalletDtl.setRemark(remark);
            ewalletDtl.setCreateDate(new Date());
            ewalletDtl.setCreateUserId(userId);
            ewalletDtl.setSrcDocDate(view.getSrcDocDate());
            ewalletDtl.setExpireDate(view.getExpireDate());
            entities.add(ewalletDtl);

            // The record is sent with the session's charset, app code, org, location and user.
            final Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(),
                    applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities);
            // On a missing or negative reply, the method returns without a message and without
            // refreshing the view.
            if (!EPBRemoteFunctionCall.isResponsive(responseProperties) || !EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {

                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), "Done", JOptionPane.INFORMATION_MESSAGE);
            final Set<CriteriaItem> criteriaItems = new HashSet();
            // Builds a criterion of the form custId = <dialog customer id>, so the refreshed view
            // shows that customer's rows.
            final CriteriaItem criteriaItem = new CriteriaItem(PROPERTIES_CUST_ID, String.class);
            criteriaItem.setKeyWord("=");
            criteriaItem.setValue(view.getCustId());
            criteriaItems.add(criteriaItem);

            EnquiryViewBuilder.queryWithPreloaded(compoundView, criteriaItems);
            criteriaItems.clear();

        } catch (final Exception ex) {
            // Any failure, from the dialog through the refresh, is only logged and is not reported
            // to the user.
            LOG.error("error editing", ex);
        }
    }

    private void postInit() {
        final String title = bundle.getString("ACTION_NEW");
        // The icon is loaded from a classpath resource in the ewallet resources folder.
        final Icon icon = new ImageIcon(getClass().getResource("/com/solrolin/app/ewallet/resources/edit16_2.png"));
        putValue(Action.NAME, title);
        // The short and long descriptions both reuse the title.
        putValue(Action.SHORT_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.LONG_DESCRIPTION, getValue(Action.NAME));
        putValue(Action.SMALL_ICON, icon);

    }
}
