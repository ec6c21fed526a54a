/*
 * Holds one MT_MAP row as a small mutable bean with a key, a status flag, an id and a name, each
 * bound to its column by @Column and read or replaced only through plain accessors.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MT_MAP.
 */
@Table(name = "MT_MAP")
public class MtMap implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    /**
     * The 64-character length is column metadata only; setMapId stores any string, null included.
     */
    @Column(name = "MAP_ID", length = 64)
    private String mapId;
    @Column(name = "MAP_NAME", length = 256)
    private String mapName;

    public MtMap() {
    }

    public MtMap(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }
}
