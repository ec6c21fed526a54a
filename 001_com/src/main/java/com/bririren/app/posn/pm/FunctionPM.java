/*
 * Supplies the function-button actions for the POS screen and reports each press as a change of
 * one bound property. Every action clears requestedFunctionalAction to null and then sets it to
 * its own constant, so a PropertyChangeListener sees the requested function name. Listeners decide
 * what each function does; this class only names and announces them. getAvailableActions hands out
 * the actions in the order they should be laid out.
 */
package com.bririren.app.posn.pm;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

public class FunctionPM {

    /**
     * These strings are the values that requestedFunctionalAction can take, so listeners compare
     * against them.
     */
    public static final String PAY_ACTION = "PAY_ACTION";
    public static final String DAY_END_ACTION = "DAY_END_ACTION";
    public static final String HOLD_ACTION = "HOLD_ACTION";
    public static final String DRAWER_ACTION = "DRAWER_ACTION";
    public static final String REPRINT_ACTION = "REPRINT_ACTION";
    public static final String TAX_REF_NO_ACTION = "TAX_REF_NO_ACTION";
    public static final String REG_INV_ACTION = "REG_INV_ACTION";
    public static final String RETURN_ACTION = "RETURN_ACTION";

    /**
     * Listeners registered here receive every change of requestedFunctionalAction, including the
     * reset to null before each request.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Holds the last requested function, or null before any press or between the reset and the new
     * value.
     */
    private String requestedFunctionalAction;
    public static final String PROP_REQUESTEDFUNCTIONALACTION = "requestedFunctionalAction";

    public String getRequestedFunctionalAction() {
        return requestedFunctionalAction;
    }

    /**
     * Fires a PropertyChangeEvent under PROP_REQUESTEDFUNCTIONALACTION; PropertyChangeSupport
     * skips the event when old and new values are equal and non-null.
     */
    public void setRequestedFunctionalAction(String requestedFunctionalAction) {
        String oldRequestedFunctionalAction = this.requestedFunctionalAction;
        this.requestedFunctionalAction = requestedFunctionalAction;
        propertyChangeSupport.firePropertyChange(PROP_REQUESTEDFUNCTIONALACTION, oldRequestedFunctionalAction, requestedFunctionalAction);
    }
    /**
     * All eight actions are created in the constructor, and each differs only in its constant,
     * label and icon.
     */
    private final Action payAction;
    private final Action dayEndAction;
    private final Action reprintAction;
    private final Action drawerAction;
    private final Action holdAction;
    private final Action taxRefNoAction;
    private final Action regInvAction;
    private final Action returnAction;
    /**
     * Filled once in the constructor; its order sets the order in which the buttons are offered.
     */
    private final List<Action> availableActions = new ArrayList<Action>();

    public FunctionPM() {
        payAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                // Resetting to null first makes a second press of the same button fire again.
                // Without it, PAY_ACTION followed by PAY_ACTION would be equal values, and no
                // event would be sent.
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(PAY_ACTION);
            }
        };
        // The name, tooltip and long description all use the same label.
        payAction.putValue(Action.NAME, "Pay");
        payAction.putValue(Action.SHORT_DESCRIPTION, "Pay");
        payAction.putValue(Action.LONG_DESCRIPTION, "Pay");
        // The icon is loaded from the classpath resources folder next to the other button images.
        payAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/pay.png")));

        dayEndAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(DAY_END_ACTION);
            }
        };
        dayEndAction.putValue(Action.NAME, "Day End");
        dayEndAction.putValue(Action.SHORT_DESCRIPTION, "Day End");
        dayEndAction.putValue(Action.LONG_DESCRIPTION, "Day End");
        dayEndAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/dayend.png")));

        reprintAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(REPRINT_ACTION);
            }
        };
        reprintAction.putValue(Action.NAME, "Reprint");
        reprintAction.putValue(Action.SHORT_DESCRIPTION, "Reprint");
        reprintAction.putValue(Action.LONG_DESCRIPTION, "Reprint");
        reprintAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/print.png")));

        drawerAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(DRAWER_ACTION);
            }
        };
        drawerAction.putValue(Action.NAME, "Drawer");
        drawerAction.putValue(Action.SHORT_DESCRIPTION, "Drawer");
        drawerAction.putValue(Action.LONG_DESCRIPTION, "Drawer");
        drawerAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/drawer.png")));

        holdAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(HOLD_ACTION);
            }
        };
        holdAction.putValue(Action.NAME, "Hold");
        holdAction.putValue(Action.SHORT_DESCRIPTION, "Hold");
        holdAction.putValue(Action.LONG_DESCRIPTION, "Hold");
        holdAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/hold.png")));

        taxRefNoAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(TAX_REF_NO_ACTION);
            }
        };
        taxRefNoAction.putValue(Action.NAME, "Tax Ref No");
        taxRefNoAction.putValue(Action.SHORT_DESCRIPTION, "Tax Ref No");
        taxRefNoAction.putValue(Action.LONG_DESCRIPTION, "Tax Ref No");
        taxRefNoAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/taxrefno.png")));

        // Follows the same reset-then-set pattern, announcing REG_INV_ACTION.
        regInvAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(REG_INV_ACTION);
            }
        };
        regInvAction.putValue(Action.NAME, "Reg Inv");
        regInvAction.putValue(Action.SHORT_DESCRIPTION, "Reg Inv");
        regInvAction.putValue(Action.LONG_DESCRIPTION, "Reg Inv");
        regInvAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/reginv.png")));

        // Follows the same reset-then-set pattern, announcing RETURN_ACTION.
        returnAction = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(RETURN_ACTION);
            }
        };
        returnAction.putValue(Action.NAME, "Return");
        returnAction.putValue(Action.SHORT_DESCRIPTION, "Return");
        returnAction.putValue(Action.LONG_DESCRIPTION, "Return");
        returnAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/return.png")));

        // The list order (pay, reprint, tax ref no, drawer, day end, return, hold, reg inv)
        // differs from the field order on purpose, since this is the order callers receive.
        availableActions.add(payAction);
        availableActions.add(reprintAction);
        availableActions.add(taxRefNoAction);
        availableActions.add(drawerAction);
        availableActions.add(dayEndAction);
        availableActions.add(returnAction);
        availableActions.add(holdAction);
        availableActions.add(regInvAction);
    }

    /**
     * Returns the internal list itself, so changes made by a caller affect every later caller.
     */
    public List<Action> getAvailableActions() {
        return availableActions;
    }
}
