/*
 * Marks an event as coming from the header toolbar; RecordNavigationToolBarEvent keeps the action
 * type and source.
 */
package com.solrolin.epbrnt.event;

/**
 * An action of the header record navigation toolbar of a document.
 */
public class HeaderRecordNavigationToolBarEvent extends RecordNavigationToolBarEvent {

    private static final long serialVersionUID = 1L;

    public HeaderRecordNavigationToolBarEvent(Object source, ActionType actionType) {
        super(source, actionType);
    }
}
