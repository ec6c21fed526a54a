/*
 * Callback contract for listeners that follow a data model's query lifecycle and its row or column
 * changes; every method receives the same event type.
 */
package com.solrolin.epbdtm.model;

import java.util.EventListener;

/**
 * Told when a data model starts, finishes or cancels a query, and when its rows (content) or its
 * columns (structure) change.
 */
public interface DataModelListener extends EventListener {

    void dataModelWorkStarted(DataModelEvent dataModelEvent);

    void dataModelWorkDone(DataModelEvent dataModelEvent);

    void dataModelWorkCancelled(DataModelEvent dataModelEvent);

    void dataModelContentChanged(DataModelEvent dataModelEvent);

    void dataModelStructureChanged(DataModelEvent dataModelEvent);
}
