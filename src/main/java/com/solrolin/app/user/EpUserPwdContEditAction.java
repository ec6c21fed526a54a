/*
 * Lets the user edit the force-change and lock flags of the selected password control row in a
 * two-checkbox dialog and then pushes the changed bean to the server. The bean is changed in
 * place, so it already holds the new values when the push is made. The lock date is written only
 * when the lock state actually changes.
 */
package com.solrolin.app.user;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpUserPwdCont;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.util.Arrays;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Edits the password control of the selected user: whether the password must be changed at the
 * next log-in, and whether the account is locked (locking records the date, unlocking clears it).
 * The changed row is pushed to the server; the view then shows the row as stored.
 */
public class EpUserPwdContEditAction extends SingleSelectUpdateAction {

    /**
     * The labels come from the user bundle; a missing key throws MissingResourceException when the
     * action is built or the dialog opens.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("user", BundleControl.getAppBundleControl());

    public EpUserPwdContEditAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_EDIT_PWD_CONT"));
    }

    @Override
    public void update(final Object bean) {
        // Any other bean type, and null, is ignored, since instanceof is false for null.
        if (!(bean instanceof EpUserPwdCont)) {
            return;
        }
        final EpUserPwdCont epUserPwdCont = (EpUserPwdCont) bean;
        // A flag shows as checked only when it is exactly 'Y'; null or any other character shows
        // unchecked.
        final JCheckBox forceChangeCheckBox = new JCheckBox(bundle.getString("LABEL_PWD_FORCE_CHANGE"), Character.valueOf('Y').equals(epUserPwdCont.getPwdForceChange()));
        final JCheckBox lockCheckBox = new JCheckBox(bundle.getString("LABEL_PWD_LOCK_FLG"), Character.valueOf('Y').equals(epUserPwdCont.getPwdLockFlg()));
        final JPanel panel = new JPanel();
        panel.add(forceChangeCheckBox);
        panel.add(lockCheckBox);
        // Cancel or closing the dialog returns before anything is changed.
        if (JOptionPane.showConfirmDialog(null, panel, (String) getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return;
        }
        // Always written, even when unchanged, so a null or other flag becomes 'Y' or 'N'.
        epUserPwdCont.setPwdForceChange(Character.valueOf(forceChangeCheckBox.isSelected() ? 'Y' : 'N'));
        // The old lock state is read before the change, so the date moves only on a real switch:
        // confirming an already locked row keeps its old lock date, while unlocking sets the date
        // to null.
        final boolean wasLocked = Character.valueOf('Y').equals(epUserPwdCont.getPwdLockFlg());
        if (lockCheckBox.isSelected() != wasLocked) {
            epUserPwdCont.setPwdLockFlg(Character.valueOf(lockCheckBox.isSelected() ? 'Y' : 'N'));
            epUserPwdCont.setPwdLockDate(lockCheckBox.isSelected() ? new Date() : null);
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        // If the push throws, the bean already holds the edited values, because it was changed
        // before the call.
        EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(), applicationHome.getOrgId(),
                applicationHome.getLocId(), applicationHome.getUserId(), Arrays.asList(new Object[]{epUserPwdCont}));
    }
}
