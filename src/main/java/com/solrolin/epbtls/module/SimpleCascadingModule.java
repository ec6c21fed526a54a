/*
 * Links Swing tables into master-detail chains. Each module owns a list shown in a JXTable and a
 * set of audience modules that depend on its selection. Selecting a single row refreshes every
 * audience with that row's object. Each refresh reloads the subclass query result and cascades
 * further down the chain.
 */
package com.solrolin.epbtls.module;

import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.swingx.JXTable;

public abstract class SimpleCascadingModule {

    @Deprecated
    public SimpleCascadingModule(List list, JXTable table) {
        // Delegates with a null entity class, so applyScalabilityToTable is skipped for tables
        // built this way.
        this(list, table, null);
    }
    
    public SimpleCascadingModule(List list, JXTable table, Class entityClass){
        this.list = list;
        this.table = table;
        this.entityClass = entityClass;

        EpbApplicationUtility.setCustomizedColumnControl(this.table);
        if(this.entityClass!=null){
            EpbApplicationUtility.applyScalabilityToTable(this.table, this.list, this.entityClass);
        }
        
        // The listener is registered in the constructor, so selection changes drive the cascade
        // from construction on.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Events that are still adjusting are ignored, so a drag selection causes one
                // refresh when it settles.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                for (SimpleCascadingModule simpleCascadingModule : audiences) {
                    Object parentObject = null;
                    // With zero or several rows selected, audiences receive null. The view row is
                    // converted to a model index because the JXTable may be sorted or filtered.
                    if (SimpleCascadingModule.this.table.getSelectedRowCount() == 1) {
                        parentObject = SimpleCascadingModule.this.list.get(SimpleCascadingModule.this.table.convertRowIndexToModel(SimpleCascadingModule.this.table.getSelectedRow()));
                    }
                    simpleCascadingModule.refreshCascadingModule(parentObject);
                }
            }
        });
    }
    
    public void addAudience(SimpleCascadingModule simpleCascadingModule) {
        audiences.add(simpleCascadingModule);
    }

    /**
     * Subclasses return the rows for the given parent object, which is null when no single row is
     * selected above.
     */
    public abstract List getFactualQueryResult(Object parentObject);

    // called when the parent object has changed
    public void refreshCascadingModule(Object referenceObject) {
        this.referenceObject = referenceObject;
        list.clear();
        List data = getFactualQueryResult(this.referenceObject);
        // A null or empty result leaves the list cleared and the table is not triggered. Every
        // audience is then refreshed with null, which clears the rest of the chain.
        if (data != null && data.size() >= 1) {
            list.clear();// be aggressive
            list.addAll(data);
            EpbApplicationUtility.forceTriggerTable(table, this.list);
        }

        for (SimpleCascadingModule audience : audiences) {
            Object parentObject = null;
            if (data != null && data.size() >= 1) {
                // When data is present, the audience gets the object at this table's current
                // selection, converted to a model index.
                parentObject = list.get(table.convertRowIndexToModel(table.getSelectedRow()));
            }
            audience.refreshCascadingModule(parentObject);
        }
    }
        
    /**
     * Audiences are refreshed in the order in which addAudience added them.
     */
    private final List<SimpleCascadingModule> audiences = new ArrayList<>();

    private final List list;
    private final JXTable table;
    private final Class entityClass;
    private Object referenceObject;

    public List<SimpleCascadingModule> getAudiences() {
        return audiences;
    }
}
