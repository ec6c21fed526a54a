/*
 * Pairs the toolbar that acted with the ActionType of the button pressed; the type is fixed at
 * construction.
 */
package com.solrolin.epbrnt.event;

import java.util.EventObject;

/**
 * An action of a record navigation toolbar; the source is the toolbar.
 */
public class RecordNavigationToolBarEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    /**
     * The actions of the toolbars.
     */
    public enum ActionType {
        FIRST, PREVIOUS, NEXT, LAST, NEW, EDIT, DELETE, SAVE, CANCEL, REFRESH, PRINT, EXIT, TRANSFER, GENERAL_INPUT, BACK_TO_BACK, CART
    }

    /**
     * Lets a handler that receives several actions switch on the type instead of on which method
     * was called.
     */
    private final ActionType actionType;

    public RecordNavigationToolBarEvent(Object source, ActionType actionType) {
        super(source);
        this.actionType = actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
