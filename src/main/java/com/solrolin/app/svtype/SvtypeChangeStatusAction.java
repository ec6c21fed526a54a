/*
 * Menu action that writes one fixed status letter into the selected Svtype row. The label comes
 * from the svtype bundle key ACTION_STATUS_ plus the letter, for example ACTION_STATUS_C for 'C'.
 * Each status needs its own instance and its own bundle key.
 */
package com.solrolin.app.svtype;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Svtype;

import java.util.ResourceBundle;

import javax.swing.Action;

/**
 * Sets the status of the selected voucher type: A active, B running, C blocked or D inactive; the
 * master view saves the changed row.
 */
public class SvtypeChangeStatusAction extends SingleSelectUpdateAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("svtype", BundleControl.getAppBundleControl());
    /**
     * Fixed at construction; one action object stands for exactly one target status.
     */
    private final Character status;

    public SvtypeChangeStatusAction(final View compoundView, final Block block, final char status) {
        super(compoundView, block);
        this.status = Character.valueOf(status);
        putValue(Action.NAME, bundle.getString("ACTION_STATUS_" + status));
    }

    @Override
    public void update(final Object bean) {
        // The setter is skipped when the status already matches, so re-applying the same status
        // leaves the row untouched. Beans of any other type are ignored.
        if (bean instanceof Svtype && !status.equals(((Svtype) bean).getStatusFlg())) {
            ((Svtype) bean).setStatusFlg(status);
        }
    }
}
