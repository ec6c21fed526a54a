/*
 * Loads categories through PosTmpMasBeanDAO into one observable list that views bind to, and holds
 * the selected category. reloadCateogries refills that same list and then resets the selection, so
 * selection listeners see it cleared only after the list has changed.
 */
package com.bririren.app.posn.pm;

import com.bririren.app.posn.dao.PosTmpMasBeanDAO;
import com.bririren.bps.bean.PosTmpMasBean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.observablecollections.ObservableList;

/**
 * Presentation model of the category panel: the categories of the POS and the one chosen.
 * Choosing a category fires "selectedPosTmpMasBean" (the shelf listens and loads its items).
 */
public class CategoryPM {

    public static final String PROP_SELECTEDPOSTMPMASBEAN = "selectedPosTmpMasBean";

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    /**
     * This list is never replaced, only cleared and refilled, so bindings made on it stay attached
     * across reloads.
     */
    private final ObservableList<PosTmpMasBean> posTmpMasBeanList = ObservableCollections.observableList(new ArrayList<PosTmpMasBean>());
    private PosTmpMasBean selectedPosTmpMasBean;

    public CategoryPM() {
    }

    /** Reads the categories again; the selection is cleared. */
    public void reloadCateogries() {
        List<PosTmpMasBean> beans = PosTmpMasBeanDAO.getInstance().findPosTmpMasBeans();
        posTmpMasBeanList.clear();
        // A null result from the DAO leaves the list empty rather than failing.
        if (beans != null) {
            posTmpMasBeanList.addAll(beans);
        }
        // Fires a change only if a category was selected before, so a listening shelf is emptied
        // only in that case.
        setSelectedPosTmpMasBean(null);
    }

    public ObservableList<PosTmpMasBean> getPosTmpMasBeanList() {
        return posTmpMasBeanList;
    }

    public PosTmpMasBean getSelectedPosTmpMasBean() {
        return selectedPosTmpMasBean;
    }

    public void setSelectedPosTmpMasBean(PosTmpMasBean selectedPosTmpMasBean) {
        PosTmpMasBean old = this.selectedPosTmpMasBean;
        this.selectedPosTmpMasBean = selectedPosTmpMasBean;
        // No event is sent when the new category equals the old one, so choosing the same category
        // again tells listeners nothing.
        propertyChangeSupport.firePropertyChange(PROP_SELECTEDPOSTMPMASBEAN, old, selectedPosTmpMasBean);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
