/*
 * Toggles the selected mail's reserve flag between 'Y' and 'N'. A changed clone is pushed to the
 * server, and the new flag is copied onto the displayed bean only after a responsive, positive
 * reply. Before each enable check, the action's name and icon are updated to reflect the selected
 * mail's current flag.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpMail;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.Arrays;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ReserveMailAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(ReserveMailAction.class);
    /**
     * Compared via RESERVE_FLG_Y.equals, so a null or 'N' flag counts as not reserved and is
     * toggled to 'Y'.
     */
    private static final Character RESERVE_FLG_Y = 'Y';
    private static final Character RESERVE_FLG_N = 'N';
    private static final Icon ICON_RESERVED_MAIL =
            new ImageIcon(ReserveMailAction.class.getResource("/com/bririren/start/resource/mark16_3.png"));
    private static final Icon ICON_NORMAL_MAIL =
            new ImageIcon(ReserveMailAction.class.getResource("/com/bririren/start/resource/normal16_3.png"));
    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());

    ReserveMailAction(View compoundView, int blockViewIndex) {
        super(compoundView, blockViewIndex);
        postInit();
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            EpMail epMail = (EpMail) beanCopyToUpdate;
            EpMail epMailCopy = (EpMail) BeanUtils.cloneBean(epMail);
            epMailCopy.setReserveFlg(RESERVE_FLG_Y.equals(epMailCopy.getReserveFlg()) ? RESERVE_FLG_N : RESERVE_FLG_Y);
            ApplicationHome applicationHome = super.getApplicationHome();
            Properties responseProperties = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(),
                    applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    Arrays.asList(new Object[] {epMailCopy}));
            // Both tests must pass: a reply must arrive, and it must be positive.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties) &&
                    EPBRemoteFunctionCall.isPositiveResponse(responseProperties)) {
                epMail.setReserveFlg(epMailCopy.getReserveFlg());
            }
        } catch(Throwable throwable) {
            LOG.error("error updating", throwable);
        }
    }

    /**
     * Relabels the action for the bean being checked: a reserved mail shows STRING_RESERVED_MAIL
     * with the mark icon, and anything else shows STRING_NORMAL_MAIL with the normal icon. The
     * enable decision itself is left to the superclass.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        EpMail epMail = (EpMail) bean;
        putValue(NAME, RESERVE_FLG_Y.equals(epMail.getReserveFlg()) ?
                bundle.getString("STRING_RESERVED_MAIL") : bundle.getString("STRING_NORMAL_MAIL"));
        putValue(SMALL_ICON, RESERVE_FLG_Y.equals(epMail.getReserveFlg()) ? ICON_RESERVED_MAIL : ICON_NORMAL_MAIL);
        return super.furtherCheckEnabled(bean);
    }

    /**
     * Until furtherCheckEnabled first runs, the action shows the reserved label and icon.
     */
    private void postInit() {
        putValue(NAME, bundle.getString("STRING_RESERVED_MAIL"));
        putValue(SMALL_ICON, ICON_RESERVED_MAIL);
        super.byPassRecordControl = true;
    }

}
