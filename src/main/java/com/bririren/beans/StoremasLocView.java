/*
 * Holds one row of store data with its location and organisation ids, a name, a store type and
 * three flags, as a mutable serializable bean whose fields map by @Column name and are read and
 * written through plain accessors with no checks.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class StoremasLocView implements Serializable {

    /**
     * Fixed at 1L, so changing the fields keeps older serialized instances readable, with new
     * fields left null.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "LOC_ID", length = 8)
    private String locId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "CONTROL_FLG")
    private Character controlFlg;
    @Column(name = "INVTRNTYPE_ID", length = 32)
    private String invtrntypeId;
    @Column(name = "MOVE_FLG")
    private Character moveFlg;
    /**
     * The 512-character limit is not checked by setName and applies only where the column mapping
     * is enforced.
     */
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "STORETYPE_ID", length = 32)
    private String storetypeId;

    /**
     * Lets reflective tools create an empty instance before the setters fill it; every field
     * starts as null.
     */
    public StoremasLocView() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getLocId() {
        return locId;
    }

    public void setLocId(String locId) {
        this.locId = locId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public Character getControlFlg() {
        return controlFlg;
    }

    public void setControlFlg(Character controlFlg) {
        this.controlFlg = controlFlg;
    }

    public String getInvtrntypeId() {
        return invtrntypeId;
    }

    public void setInvtrntypeId(String invtrntypeId) {
        this.invtrntypeId = invtrntypeId;
    }

    public Character getMoveFlg() {
        return moveFlg;
    }

    public void setMoveFlg(Character moveFlg) {
        this.moveFlg = moveFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoretypeId() {
        return storetypeId;
    }

    public void setStoretypeId(String storetypeId) {
        this.storetypeId = storetypeId;
    }
}
