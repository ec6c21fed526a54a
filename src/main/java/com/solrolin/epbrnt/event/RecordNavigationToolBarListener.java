/*
 * A single callback for all toolbar actions, in which the event's action type tells which button
 * was pressed.
 */
package com.solrolin.epbrnt.event;

import java.util.EventListener;

/**
 * Told of every action of a record navigation toolbar.
 */
public interface RecordNavigationToolBarListener extends EventListener {

    void recordNavigationToolBarEventReceived(RecordNavigationToolBarEvent recordNavigationToolBarEvent);
}
