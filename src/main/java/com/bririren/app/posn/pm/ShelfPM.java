/*
 * Turns a category into the list of items shown on the shelf, and holds the pressed item.
 * reloadPosTmpItemBeans reads the item records with EpbApplicationUtility, drops those not yet in
 * effect, copies each remaining record into a bean and adds it to one observable list that views
 * stay bound to. Selecting an item notifies listeners with the old and new item.
 */
package com.bririren.app.posn.pm;

import com.bririren.bps.bean.PosTmpItemBean;
import com.bririren.bps.bean.PosTmpMasBean;
import com.bririren.pst.entity.PosTmpItem;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.observablecollections.ObservableList;

/**
 * Presentation model of the shelf panel: the items of the chosen category and the item pressed.
 * Pressing an item fires "selectedPosTmpItemBean" (the receipt listens and adds a line).
 */
public class ShelfPM {

    private static final Log LOG = LogFactory.getLog(ShelfPM.class);
    public static final String PROP_SELECTEDPOSTMPITEMBEAN = "selectedPosTmpItemBean";

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final ObservableList<PosTmpItemBean> posTmpItemBeanList = ObservableCollections.observableList(new ArrayList<PosTmpItemBean>());
    private PosTmpItemBean selectedPosTmpItemBean;

    public ShelfPM() {
    }

    /**
     * Loads the items of a category (POS_TMP_ITEM of its TMP_ID) that are in effect today, in
     * their sort order. No category (or one without id) empties the shelf.
     */
    public void reloadPosTmpItemBeans(PosTmpMasBean posTmpMasBean) {
        // The list is cleared first, so every early return below leaves an empty shelf rather than
        // the previous category's items.
        posTmpItemBeanList.clear();
        if (posTmpMasBean == null || posTmpMasBean.getTmpId() == null || posTmpMasBean.getTmpId().length() == 0) {
            return;
        }
        List<PosTmpItem> items = EpbApplicationUtility.getEntityBeanResultList(PosTmpItem.class,
                "SELECT * FROM POS_TMP_ITEM WHERE TMP_ID = ? ORDER BY SORT_NUM", Arrays.asList((Object) posTmpMasBean.getTmpId()));
        // A null result is treated like no rows.
        if (items == null) {
            return;
        }
        // Taken once, so all items are judged against the same moment.
        Date now = new Date();
        for (PosTmpItem item : items) {
            // Only a date after now is skipped: an item dated tomorrow is hidden, while one dated
            // earlier today or with no date is shown.
            if (item.getEffectiveDate() != null && item.getEffectiveDate().after(now)) {
                continue;
            }
            PosTmpItemBean bean = new PosTmpItemBean();
            try {
                // If copying fails, the error is logged and the bean is still added, possibly with
                // only some of its properties filled.
                PropertyUtils.copyProperties(bean, item);
            } catch (Exception ex) {
                LOG.error("error copying item " + item.getRecKey(), ex);
            }
            // Each add sends its own list event to bound views.
            posTmpItemBeanList.add(bean);
        }
    }

    public ObservableList<PosTmpItemBean> getPosTmpItemBeanList() {
        return posTmpItemBeanList;
    }

    public PosTmpItemBean getSelectedPosTmpItemBean() {
        return selectedPosTmpItemBean;
    }

    public void setSelectedPosTmpItemBean(PosTmpItemBean selectedPosTmpItemBean) {
        PosTmpItemBean old = this.selectedPosTmpItemBean;
        this.selectedPosTmpItemBean = selectedPosTmpItemBean;
        // Equal old and new items send nothing, so listeners hear only of a different item.
        propertyChangeSupport.firePropertyChange(PROP_SELECTEDPOSTMPITEMBEAN, old, selectedPosTmpItemBean);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
