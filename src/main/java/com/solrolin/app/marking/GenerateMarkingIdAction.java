/*
 * Offers an action that fills in an empty marking id from the MarkingIdGenerator given at
 * construction, passing the view's value contexts to it. The same null-or-empty test appears in
 * furtherCheckEnabled and update, so even a direct call to update cannot overwrite an existing id.
 * Generator failures are logged and leave the bean unchanged.
 */
package com.solrolin.app.marking;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Marking;

import java.util.ResourceBundle;

import javax.swing.Action;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Gives the selected marking that has no id yet the next marking id from the generator
 * (AUTOCODE setting); a marking that already has one keeps it.
 */
class GenerateMarkingIdAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(GenerateMarkingIdAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("marking", BundleControl.getAppBundleControl());
    private final MarkingIdGenerator markingIdGenerator;

    GenerateMarkingIdAction(View compoundView, Block block, MarkingIdGenerator markingIdGenerator) {
        super(compoundView, block);
        this.markingIdGenerator = markingIdGenerator;
        // Runs after super returns, when the bundle field initialiser has run, so the name lookup
        // can use it.
        putValue(Action.NAME, bundle.getString("ACTION_GENERATE_MARKING_ID"));
    }

    @Override
    public void update(Object bean) {
        try {
            final Marking marking = (Marking) bean;
            if (marking.getMarking() != null && marking.getMarking().length() != 0) {
                return;
            }
            // If the generator throws, the catch logs the error and the marking stays empty.
            marking.setMarking(markingIdGenerator.generateMarkingId(getValueContexts()));
        } catch (Throwable throwable) {
            LOG.error("error generating marking id", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // A bean of any other type disables the action, which keeps update's cast from being
        // reached with the wrong type through the enabled path.
        return bean instanceof Marking && (((Marking) bean).getMarking() == null || ((Marking) bean).getMarking().length() == 0);
    }
}
