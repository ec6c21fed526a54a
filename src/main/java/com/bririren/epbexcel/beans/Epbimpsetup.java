package com.bririren.epbexcel.beans;

import java.io.Serializable;

import javax.persistence.Column;

/**
 * A row of table EPBIMPSETUP (Excel import setup) as the importer reads it: the same table as the
 * entity {@link com.bririren.pst.entity.Epbimpsetup}, whose columns it inherits. The fields
 * declared here are the further columns of that table that the importer reads by name.
 */
public class Epbimpsetup extends com.bririren.pst.entity.Epbimpsetup implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REMARK", length = 2000)
    private String remark;

    @Column(name = "TITLE_LINE_NO")
    private Integer titleLineNo;

    public Epbimpsetup() {
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getTitleLineNo() {
        return titleLineNo;
    }

    public void setTitleLineNo(Integer titleLineNo) {
        this.titleLineNo = titleLineNo;
    }
}
