/*
 * Supplies the eight main till functions as Swing actions with labels and icons, and reports which
 * one the user pressed. The constructor builds each action with English text and a classpath icon.
 * Then customizeTranslate swaps that text for messages looked up for the current charset, and the
 * actions are added to availableActions in the order pay, reprint, drawer, day end, return, hold,
 * tax ref no, reg inv. Performing an action sets requestedFunctionalAction to null and then to
 * that action's constant, and listeners added with addPropertyChangeListener receive the resulting
 * property changes.
 */
package com.bririren.app.posn.pm;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * <p>main function action presentation model.</p>
 */
public class FunctionPM {

    /**
     * English fallback labels; the constructor sets them on the actions, and customizeTranslate
     * also passes the same text as the default argument of each message lookup.
     */
    public static final String MSG_ID_1 = "Pay";
    public static final String MSG_ID_2 = "Day End";
    public static final String MSG_ID_3 = "Reprint";
    public static final String MSG_ID_4 = "Drawer";
    public static final String MSG_ID_5 = "Hold";
    public static final String MSG_ID_6 = "Tax Ref No";
    public static final String MSG_ID_7 = "Reg Inv";
    public static final String MSG_ID_8 = "Return";
    public static final String MSG_ID_9 = "Merge Table";
    public static final String MSG_ID_10 = "Split Table";
    /**
     * One value per action; each is the new value of the last property change fired when its
     * action is performed.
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
     * Adds a PropertyChangeListener to the listener list.
     * @param propertyChangeListener a PropertyChangeListener to add
     */
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        this.propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
    }

    /**
     * Removes a PropertyChangeListener from the listener list.
     * @param propertyChangeListener a PropertyChangeListener to remove
     */
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        this.propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
    }

    /**
     * Overwrites the name, tooltip and long description of each of the eight actions with a
     * looked-up message, leaving the icons set in the constructor untouched; it dereferences every
     * action field.
     */
    private void customizeTranslate() {
        EpMsg epMsg;

        // The lookup key is charset, app code POSN, the simple class name FunctionPM and the
        // string "MSG_ID_1", which is the constant's name rather than its value; "Pay" is the
        // default text.
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", FunctionPM.class.getSimpleName(), "MSG_ID_1", "Pay", null);
        this.payAction.putValue(javax.swing.Action.NAME, epMsg.getMsg());
        this.payAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, epMsg.getMsg());
        // "LongDescription" is the value of Action.LONG_DESCRIPTION, so this fills the standard
        // Swing long-description key.
        this.payAction.putValue("LongDescription", epMsg.getMsg());

        // Day End uses key MSG_ID_2; the remaining blocks follow the same pattern through MSG_ID_8
        // for Return.
        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", FunctionPM.class.getSimpleName(), "MSG_ID_2", "Day End", null);
        this.dayEndAction.putValue(javax.swing.Action.NAME, epMsg.getMsg());
        this.dayEndAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, epMsg.getMsg());
        this.dayEndAction.putValue("LongDescription", epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", FunctionPM.class.getSimpleName(), "MSG_ID_3", "Reprint", null);
        this.reprintAction.putValue(javax.swing.Action.NAME, epMsg.getMsg());
        this.reprintAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, epMsg.getMsg());
        this.reprintAction.putValue("LongDescription", epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", FunctionPM.class.getSimpleName(), "MSG_ID_4", "Drawer", null);
        this.drawerAction.putValue(javax.swing.Action.NAME, epMsg.getMsg());
        this.drawerAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, epMsg.getMsg());
        this.drawerAction.putValue("LongDescription", epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", FunctionPM.class.getSimpleName(), "MSG_ID_5", "Hold", null);
        this.holdAction.putValue(javax.swing.Action.NAME, epMsg.getMsg());
        this.holdAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, epMsg.getMsg());
        this.holdAction.putValue("LongDescription", epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", FunctionPM.class.getSimpleName(), "MSG_ID_6", "Tax Ref No", null);
        this.taxRefNoAction.putValue(javax.swing.Action.NAME, epMsg.getMsg());
        this.taxRefNoAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, epMsg.getMsg());
        this.taxRefNoAction.putValue("LongDescription", epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", FunctionPM.class.getSimpleName(), "MSG_ID_7", "Reg Inv", null);
        this.regInvAction.putValue(javax.swing.Action.NAME, epMsg.getMsg());
        this.regInvAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, epMsg.getMsg());
        this.regInvAction.putValue("LongDescription", epMsg.getMsg());

        epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "POSN", FunctionPM.class.getSimpleName(), "MSG_ID_8", "Return", null);
        this.returnAction.putValue(javax.swing.Action.NAME, epMsg.getMsg());
        this.returnAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, epMsg.getMsg());
        this.returnAction.putValue("LongDescription", epMsg.getMsg());
    }

    /**
     * Uses this model as the event source for requestedFunctionalAction changes.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * Starts null; after any press it ends up holding that action's constant.
     */
    private String requestedFunctionalAction;

    public static final String PROP_REQUESTEDFUNCTIONALACTION = "requestedFunctionalAction";
    private final Action payAction;
    private final Action dayEndAction;
    private final Action reprintAction;
    private final Action drawerAction;
    private final Action holdAction;
    private final Action taxRefNoAction;
    private final Action regInvAction;
    private final Action returnAction;

    /**
     * Filled once at the end of the constructor; the order of the adds is the order callers get.
     */
    private final List<Action> availableActions = new ArrayList<>();

    /**
     * Returns the list itself rather than a copy, so a caller that edits it changes what later
     * callers see.
     */
    public List<Action> getAvailableActions() {
        return availableActions;
    }

    public String getRequestedFunctionalAction() {
        return requestedFunctionalAction;
    }

    /**
     * PropertyChangeSupport fires unless old and new are equal and non-null, which is why each
     * action passes null first to guarantee an event for the real value.
     */
    public void setRequestedFunctionalAction(String requestedFunctionalAction) {
        String oldRequestedFunctionalAction = this.requestedFunctionalAction;
        this.requestedFunctionalAction = requestedFunctionalAction;
        propertyChangeSupport.firePropertyChange(PROP_REQUESTEDFUNCTIONALACTION, oldRequestedFunctionalAction, requestedFunctionalAction);
    }

    /**
     * Each action object is assigned exactly once here, before customizeTranslate reads them,
     * because the fields are final and the translation step dereferences all of them.
     */
    public FunctionPM() {

        this.payAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
                // Each press yields two events. On the first press there is null to null, which
                // still fires because both are null, and then null to PAY_ACTION. On a second
                // press there is PAY_ACTION to null and then null to PAY_ACTION. A listener
                // therefore sees a null new value before every real request.
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(PAY_ACTION);
            }
        };
        // Initial English label for the name, tooltip and long description; customizeTranslate
        // replaces all three.
        this.payAction.putValue(javax.swing.Action.NAME, MSG_ID_1);
        this.payAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, MSG_ID_1);
        this.payAction.putValue("LongDescription", MSG_ID_1);
        // Only LARGE_ICON_KEY is set and no SMALL_ICON, and Swing buttons built from an action
        // prefer the large icon when present.
        this.payAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/pay.png")));

        // Built second but added fourth to availableActions, after drawer.
        this.dayEndAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(DAY_END_ACTION);
            }
        };
        this.dayEndAction.putValue(javax.swing.Action.NAME, MSG_ID_2);
        this.dayEndAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, MSG_ID_2);
        this.dayEndAction.putValue("LongDescription", MSG_ID_2);
        this.dayEndAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/dayend.png")));

        // Built third, added second right after pay, and shown with print.png.
        this.reprintAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(REPRINT_ACTION);
            }
        };
        this.reprintAction.putValue(javax.swing.Action.NAME, MSG_ID_3);
        this.reprintAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, MSG_ID_3);
        this.reprintAction.putValue("LongDescription", MSG_ID_3);
        this.reprintAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/print.png")));

        // Added third, between reprint and day end.
        this.drawerAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(DRAWER_ACTION);
            }
        };
        this.drawerAction.putValue(javax.swing.Action.NAME, MSG_ID_4);
        this.drawerAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, MSG_ID_4);
        this.drawerAction.putValue("LongDescription", MSG_ID_4);
        this.drawerAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/drawer.png")));

        // Built fifth but added sixth, after return.
        this.holdAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(HOLD_ACTION);
            }
        };
        this.holdAction.putValue(javax.swing.Action.NAME, MSG_ID_5);
        this.holdAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, MSG_ID_5);
        this.holdAction.putValue("LongDescription", MSG_ID_5);
        this.holdAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/hold.png")));

        // Tax ref no and reg inv keep their build order and are added last, seventh and eighth.
        this.taxRefNoAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(TAX_REF_NO_ACTION);
            }
        };
        this.taxRefNoAction.putValue(javax.swing.Action.NAME, MSG_ID_6);
        this.taxRefNoAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, MSG_ID_6);
        this.taxRefNoAction.putValue("LongDescription", MSG_ID_6);
        this.taxRefNoAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/taxrefno.png")));

        this.regInvAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(REG_INV_ACTION);
            }
        };
        this.regInvAction.putValue(javax.swing.Action.NAME, MSG_ID_7);
        this.regInvAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, MSG_ID_7);
        this.regInvAction.putValue("LongDescription", MSG_ID_7);
        this.regInvAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/reginv.png")));

        // Built last but added fifth, ahead of hold.
        this.returnAction = new AbstractAction() {

            public void actionPerformed(ActionEvent ae) {
                setRequestedFunctionalAction(null);
                setRequestedFunctionalAction(RETURN_ACTION);
            }
        };
        this.returnAction.putValue(javax.swing.Action.NAME, MSG_ID_8);
        this.returnAction.putValue(javax.swing.Action.SHORT_DESCRIPTION, MSG_ID_8);
        this.returnAction.putValue("LongDescription", MSG_ID_8);
        this.returnAction.putValue(javax.swing.Action.LARGE_ICON_KEY, new javax.swing.ImageIcon(getClass().getResource("/com/bririren/app/posn/resources/return.png")));

        // Must come after the eight assignments above; the actions already carry their icons, so
        // only the texts change here.
        customizeTranslate();

        // The actions themselves are added, so the translated texts and icons set above are what
        // consumers of the list see.
        availableActions.add(payAction);
        availableActions.add(reprintAction);
        availableActions.add(drawerAction);
        availableActions.add(dayEndAction);
        availableActions.add(returnAction);
        availableActions.add(holdAction);
        availableActions.add(taxRefNoAction);
        availableActions.add(regInvAction);
    }
}
