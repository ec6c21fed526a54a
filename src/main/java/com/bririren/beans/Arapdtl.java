/*
 * Adds two nullable fields to the inherited ones. The implicit super() call in the no-argument
 * constructor means the superclass must keep an accessible no-argument constructor for this class
 * to compile.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * The row of table ARAPDTL as the blocks of this package read it: the same table as the entity
 * {@link com.bririren.pst.entity.Arapdtl}, whose columns it inherits. The fields declared here are the further
 * columns of that table that callers of this class reach by name.
 */
public class Arapdtl extends com.bririren.pst.entity.Arapdtl implements Serializable {

    /**
     * Java serialization checks this version stamp for this class apart from the superclass's
     * stamp. Changing a field's type here makes older serialized copies fail to read.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "DOC_DATE")
    @Temporal(TemporalType.TIMESTAMP)
    private Date docDate;
    @Column(name = "SUPP_ID", length = 16)
    private String suppId;

    public Arapdtl() {
    }

    public Date getDocDate() {
        return docDate;
    }

    public void setDocDate(Date docDate) {
        this.docDate = docDate;
    }

    public String getSuppId() {
        return suppId;
    }

    public void setSuppId(String suppId) {
        this.suppId = suppId;
    }
}
