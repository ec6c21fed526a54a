/*
 * Changes the read flag of the single selected mail on the server. furtherCheckEnabled decides
 * whether the action is offered and, in the toggle form, relabels it to match the row. update then
 * works out the new flag, sends a changed clone through importEntities, and copies the flag onto
 * the row only after a positive reply.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.EpMail;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.Arrays;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks the selected inbox mail as opened (status 'N' to 'R'), or, as a toggle, also back to not
 * opened ('R' to 'N'). The mark-only form is what the mail list runs on a single selection when
 * the START setting MARKMAIL is Y; the toggle is the menu item otherwise. Other mails (drafts,
 * sent, deleted) are left as they are.
 */
class ToggleOpenedMailAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(ToggleOpenedMailAction.class);
    private static final Character STATUS_FLG_NEW = 'N';
    private static final Character STATUS_FLG_READ = 'R';

    private final ResourceBundle bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
    /**
     * Fixed at construction. True allows only 'N' to 'R'; false also allows 'R' to 'N' and makes
     * the action's name follow the row.
     */
    private final boolean markOnly;

    ToggleOpenedMailAction(View compoundView, int blockViewIndex, boolean markOnly) {
        super(compoundView, blockViewIndex);
        this.markOnly = markOnly;
        // This is only the starting name; in the toggle form furtherCheckEnabled replaces it for
        // each row it checks.
        putValue(NAME, bundle.getString(markOnly ? "ACTION_MARK_MAIL_AS_OPENED" : "ACTION_TOGGLE_OPENED_MAIL"));
        putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/com/bririren/start/resource/openmail16.png")));
        super.byPassRecordControl = true;
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            EpMail epMail = (EpMail) beanCopyToUpdate;
            Character newStatusFlg;
            // Example: the toggle form on an 'R' mail sets 'N'. The mark-only form on that same
            // mail returns without a server call, and so does either form on a 'U', 'S' or 'D'
            // mail.
            if (STATUS_FLG_NEW.equals(epMail.getStatusFlg())) {
                newStatusFlg = STATUS_FLG_READ;
            } else if (!markOnly && STATUS_FLG_READ.equals(epMail.getStatusFlg())) {
                newStatusFlg = STATUS_FLG_NEW;
            } else {
                return;
            }
            // The server gets a changed clone, so the bean passed in keeps its old flag until the
            // reply is positive.
            EpMail epMailCopy = (EpMail) BeanUtils.cloneBean(epMail);
            epMailCopy.setStatusFlg(newStatusFlg);
            ApplicationHome applicationHome = super.getApplicationHome();
            Properties responseProperties = EPBRemoteFunctionCall.importEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    StyleConvertor.toDatabaseStyle(EpMail.class.getSimpleName()), new String[0], Arrays.<Object>asList(epMailCopy));
            // The row shows the new status only once the server has taken it.
            if (EPBRemoteFunctionCall.isResponsive(responseProperties, false) && EPBRemoteFunctionCall.isPositiveResponse(responseProperties, false)) {
                epMail.setStatusFlg(newStatusFlg);
            }
        } catch (Throwable throwable) {
            // Errors are only logged; the row's flag is left as it was.
            LOG.error("error updating", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        if (!(bean instanceof EpMail)) {
            return false;
        }
        Character statusFlg = ((EpMail) bean).getStatusFlg();
        if (!markOnly) {
            // The label follows the row being checked: 'R' offers marking as not opened, and
            // anything else offers marking as opened.
            putValue(NAME, bundle.getString(STATUS_FLG_READ.equals(statusFlg) ? "ACTION_MARK_MAIL_AS_NOT_OPENED" : "ACTION_MARK_MAIL_AS_OPENED"));
        }
        // The action is enabled only for a flag this form can change, and only when the inherited
        // check also passes; a bean that is not an EpMail is never enabled.
        return (STATUS_FLG_NEW.equals(statusFlg) || (!markOnly && STATUS_FLG_READ.equals(statusFlg))) && super.furtherCheckEnabled(bean);
    }
}
