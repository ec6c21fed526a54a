package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class DolineBatchQty implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "STORE_ID", length = 32)
    private String storeId;
    @Column(name = "UOM_ID", length = 16)
    private String uomId;

    public DolineBatchQty() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }
}
