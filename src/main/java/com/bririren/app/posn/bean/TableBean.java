/*
 * Holds the table, zone and guest count of the running document, and tells registered listeners of
 * each change with the old and new value.
 */
package com.bririren.app.posn.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The restaurant table of the running POSN document: table, zone and guests.
 */
public class TableBean {

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    public static final String PROP_TABLEID = "tableId";
    public static final String PROP_ZONEID = "zoneId";
    public static final String PROP_HEADCOUNT = "headCount";

    private String tableId;
    private String zoneId;
    /**
     * An Integer so that null can mean no guest count was entered; it is passed to listeners as it
     * is, including null.
     */
    private Integer headCount;

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        String old = this.tableId;
        this.tableId = tableId;
        propertyChangeSupport.firePropertyChange(PROP_TABLEID, old, tableId);
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        String old = this.zoneId;
        this.zoneId = zoneId;
        propertyChangeSupport.firePropertyChange(PROP_ZONEID, old, zoneId);
    }

    public Integer getHeadCount() {
        return headCount;
    }

    public void setHeadCount(Integer headCount) {
        Integer old = this.headCount;
        this.headCount = headCount;
        // No event is sent when both counts are equal and not null, for example 4 replaced by 4.
        // Null replaced by null still sends one.
        propertyChangeSupport.firePropertyChange(PROP_HEADCOUNT, old, headCount);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
