/*
 * Holds one shop's quantity entry as a JavaBean. Each setter stores the new value and then fires a
 * property change carrying the old and new values through one shared PropertyChangeSupport.
 * Listeners are attached and detached through the two listener methods.
 */
package com.solrolin.app.procurehq.internal;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One shop's row of the shop quantity table: the shop, its name and the quantity ordered for it,
 * with the record key of the stored row it was loaded from. Property changes are announced so the
 * bound table and totals follow edits.
 */
public class ShopQuantityBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Marked transient, so it and its listeners are left out when the bean is serialized.
     */
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private BigDecimal recKey;
    private String shopId;
    private String name;
    private Integer quantity;

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        BigDecimal oldRecKey = this.recKey;
        this.recKey = recKey;
        // PropertyChangeSupport sends no event when old and new are equal and non-null, so setting
        // the same key again is silent.
        propertyChangeSupport.firePropertyChange("recKey", oldRecKey, recKey);
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        String oldShopId = this.shopId;
        this.shopId = shopId;
        propertyChangeSupport.firePropertyChange("shopId", oldShopId, shopId);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String oldName = this.name;
        this.name = name;
        propertyChangeSupport.firePropertyChange("name", oldName, name);
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Null is allowed. Setting null over null still fires, because the support only skips equal
     * non-null values.
     */
    public void setQuantity(Integer quantity) {
        Integer oldQuantity = this.quantity;
        this.quantity = quantity;
        propertyChangeSupport.firePropertyChange("quantity", oldQuantity, quantity);
    }

    /**
     * Listeners get every event the four setters fire, each named after its property.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
