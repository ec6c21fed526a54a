/*
 * Runs the shared flow of the project note status actions. Each subclass passes a status character
 * and two bundle keys, one for the action name and one for the confirmation question. update works
 * on the bean copy handed to it: when the status differs and the user answers Yes, it sets the
 * flag and calls afterStatusChange for any extra fields. furtherCheckEnabled disables the action
 * for notes already at the target status.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Projnote;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Moves the selected project note to another status after the user confirms; the changed row is
 * saved with the rest of the user's changes. A note already in that status is left alone.
 */
abstract class ProjnoteStatusAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(ProjnoteStatusAction.class);
    protected final ResourceBundle bundle = ResourceBundle.getBundle("projnote", BundleControl.getAppBundleControl());
    /**
     * Compared with equals rather than ==, because a Character made by new Character is a distinct
     * object from the one the note returns.
     */
    private final Character targetStatus;
    private final String confirmMessageKey;

    ProjnoteStatusAction(View compoundView, Block block, Character targetStatus, String actionNameKey, String confirmMessageKey) {
        super(compoundView, block);
        this.targetStatus = targetStatus;
        this.confirmMessageKey = confirmMessageKey;
        putValue(Action.NAME, bundle.getString(actionNameKey));
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null || !(beanCopyToUpdate instanceof Projnote)) {
                return;
            }
            Projnote projnote = (Projnote) beanCopyToUpdate;
            // A note already at the target status, for example 'E' with target 'E', returns
            // without a dialog; a null status flag never equals the target, so the flow goes on.
            if (targetStatus.equals(projnote.getStatusFlg())) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString(confirmMessageKey), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            projnote.setStatusFlg(targetStatus);
            // Runs after the flag is set, so an override sees the new status; if the override
            // throws, the catch logs it and the new flag stays on the copy.
            afterStatusChange(projnote);
        } catch (Throwable throwable) {
            // Every failure, including a missing bundle key, is only logged, and the user sees no
            // message for it.
            LOG.error("error changing status", throwable);
        }
    }

    /**
     * Further fields that go with the new status; nothing by default.
     */
    protected void afterStatusChange(Projnote projnote) {
    }

    /**
     * Used by subclasses for date fields set together with the status, as ProjnoteActivatedAction
     * does for the activate date.
     */
    protected static java.util.Date today() {
        return BusinessUtility.today();
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // A null bean, or a bean of another type, fails the instanceof test, so the action stays
        // disabled.
        return bean instanceof Projnote && !targetStatus.equals(((Projnote) bean).getStatusFlg());
    }
}
