package com.solrolin.epbdtm.model;

import java.util.EventObject;

/**
 * Event fired by a DataModel; the source is the data model.
 */
public class DataModelEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public DataModelEvent(DataModel source) {
        super(source);
    }

    public DataModel getDataModel() {
        return (DataModel) getSource();
    }
}
