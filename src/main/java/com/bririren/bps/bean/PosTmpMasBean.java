/*
 * Keeps one category's values and notifies registered listeners after each setter assigns, naming
 * the event after the field. Equal non-null old and new values, compared with equals, produce no
 * event, and listeners are called synchronously on the setter's thread.
 */
package com.bririren.bps.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.math.BigDecimal;

/**
 * A touch-screen category (POS_TMP_MAS row) as shown by the POS: observable, so views bound to it follow
 * every change. Property names and types are those of the entity PosTmpMas.
 */
public class PosTmpMasBean {

    /**
     * Created with this bean as source; setters fire through it and add/remove register on it, so
     * all three share one listener list.
     */
    private final transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    private BigDecimal recKey;
    private String orgId;
    private String locId;
    private Character statusFlg;
    private String tmpId;
    private String name;
    private String remark;
    private BigDecimal sortNum;

    public PosTmpMasBean() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        BigDecimal old = this.recKey;
        this.recKey = recKey;
        // BigDecimal.equals counts scale, so a key changed from 3 to 3.0 fires although compareTo
        // finds them equal.
        propertyChangeSupport.firePropertyChange("recKey", old, recKey);
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        String old = this.orgId;
        this.orgId = orgId;
        propertyChangeSupport.firePropertyChange("orgId", old, orgId);
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        String old = this.locId;
        this.locId = locId;
        propertyChangeSupport.firePropertyChange("locId", old, locId);
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        Character old = this.statusFlg;
        this.statusFlg = statusFlg;
        // Setting the same status letter fires nothing; a change from null to a letter, or back,
        // always fires.
        propertyChangeSupport.firePropertyChange("statusFlg", old, statusFlg);
    }

    public String getTmpId() {
        return tmpId;
    }

    public void setTmpId(String tmpId) {
        String old = this.tmpId;
        this.tmpId = tmpId;
        propertyChangeSupport.firePropertyChange("tmpId", old, tmpId);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        String old = this.name;
        this.name = name;
        propertyChangeSupport.firePropertyChange("name", old, name);
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        String old = this.remark;
        this.remark = remark;
        propertyChangeSupport.firePropertyChange("remark", old, remark);
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        BigDecimal old = this.sortNum;
        this.sortNum = sortNum;
        // Fires the new sort number only; other categories are not renumbered here.
        propertyChangeSupport.firePropertyChange("sortNum", old, sortNum);
    }

    /**
     * The listener gets every property's events and must filter by name; null is ignored and a
     * duplicate registration doubles delivery.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
