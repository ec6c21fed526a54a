package com.solrolin.app.user;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.EpUserPwdCont;

import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Edits the password control of the selected user: whether the password must be changed at the
 * next log-in, and whether the account is locked (locking records the date, unlocking clears it).
 * The master view saves the changed row.
 */
public class EpUserPwdContEditAction extends SingleSelectUpdateAction {

    private static final String YES = "Y";
    private final ResourceBundle bundle = ResourceBundle.getBundle("user", BundleControl.getAppBundleControl());

    public EpUserPwdContEditAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_EDIT_PWD_CONT"));
    }

    @Override
    public void update(final Object bean) {
        if (!(bean instanceof EpUserPwdCont)) {
            return;
        }
        final EpUserPwdCont epUserPwdCont = (EpUserPwdCont) bean;
        final JCheckBox forceChangeCheckBox = new JCheckBox(bundle.getString("LABEL_PWD_FORCE_CHANGE"), YES.equals(epUserPwdCont.getPwdForceChange()));
        final JCheckBox lockCheckBox = new JCheckBox(bundle.getString("LABEL_PWD_LOCK_FLG"), Character.valueOf('Y').equals(epUserPwdCont.getPwdLockFlg()));
        final JPanel panel = new JPanel();
        panel.add(forceChangeCheckBox);
        panel.add(lockCheckBox);
        if (JOptionPane.showConfirmDialog(null, panel, (String) getValue(Action.NAME), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return;
        }
        epUserPwdCont.setPwdForceChange(forceChangeCheckBox.isSelected() ? YES : "N");
        final boolean wasLocked = Character.valueOf('Y').equals(epUserPwdCont.getPwdLockFlg());
        if (lockCheckBox.isSelected() != wasLocked) {
            epUserPwdCont.setPwdLockFlg(Character.valueOf(lockCheckBox.isSelected() ? 'Y' : 'N'));
            epUserPwdCont.setPwdLockDate(lockCheckBox.isSelected() ? new Date() : null);
        }
    }
}
