package com.solrolin.epbdtm.model;

/**
 * Empty implementation of DataModelListener: subclasses override only the calls they need.
 */
public abstract class DataModelAdapter implements DataModelListener {

    @Override
    public void dataModelWorkStarted(DataModelEvent dataModelEvent) {
    }

    @Override
    public void dataModelWorkDone(DataModelEvent dataModelEvent) {
    }

    @Override
    public void dataModelWorkCancelled(DataModelEvent dataModelEvent) {
    }

    @Override
    public void dataModelContentChanged(DataModelEvent dataModelEvent) {
    }

    @Override
    public void dataModelStructureChanged(DataModelEvent dataModelEvent) {
    }
}
