/*
 * Provides one action class for four mail commands on the selected mail: view, reply, reply all
 * and forward. The type given at construction picks the bundle label and icon in postInit and the
 * dialog mode that update passes to showMailDialog.
 */
package com.bririren.start;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpMail;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;

class OpenMailAction extends SingleSelectUpdateAction {
    public static final int TYPE_VIEW = 0;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_REPLY_ALL = 2;
    public static final int TYPE_FORWARD = 3;
    private final ResourceBundle bundle;
    /**
     * Fixed at construction. The same value drives both the label chosen in postInit and the
     * dialog mode chosen in update.
     */
    private final int type;

    OpenMailAction(View compoundView, int blockViewIndex, int type) {
        super(compoundView, blockViewIndex);
        this.bundle = ResourceBundle.getBundle("start", BundleControl.getAppBundleControl());
        this.type = type;
        this.postInit();
    }

    /**
     * The bean must be an EpMail. The type maps to dialog modes as follows: view to 0, reply to 2,
     * reply all to 3 and forward to 4. For example, TYPE_REPLY_ALL (2) opens mode 3. A type
     * outside 0 to 3 opens no dialog.
     */
    public void update(Object beanCopyToUpdate) {
        EpMail epMail = (EpMail)beanCopyToUpdate;
        ApplicationHome applicationHome = super.getApplicationHome();
        if (TYPE_VIEW == this.type) {
            MailCompositionView.showMailDialog(applicationHome, epMail, 0);
        } else if (TYPE_REPLY == this.type) {
            MailCompositionView.showMailDialog(applicationHome, epMail, 2);
        } else if (TYPE_REPLY_ALL == this.type) {
            MailCompositionView.showMailDialog(applicationHome, epMail, 3);
        } else if (TYPE_FORWARD == this.type) {
            MailCompositionView.showMailDialog(applicationHome, epMail, 4);
        }

    }

    /**
     * A type outside 0 to 3 leaves the action with no Name or SmallIcon.
     */
    private void postInit() {
        if (TYPE_VIEW == this.type) {
            this.putValue("Name", this.bundle.getString("ACTION_OPEN_MAIL"));
            this.putValue("SmallIcon", new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/openmail16.png")));
        } else if (TYPE_REPLY == this.type) {
            this.putValue("Name", this.bundle.getString("ACTION_REPLY_MAIL"));
            this.putValue("SmallIcon", new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/reply16.png")));
        } else if (TYPE_REPLY_ALL == this.type) {
            this.putValue("Name", this.bundle.getString("ACTION_REPLY_ALL_MAIL"));
            this.putValue("SmallIcon", new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/replyall16.png")));
        } else if (TYPE_FORWARD == this.type) {
            this.putValue("Name", this.bundle.getString("ACTION_FORWARD_MAIL"));
            this.putValue("SmallIcon", new ImageIcon(this.getClass().getResource("/com/bririren/start/resource/forward16.png")));
        }

        // This runs for every type, whichever branch above was taken, including when none was.
        super.byPassRecordControl = true;
    }

}
