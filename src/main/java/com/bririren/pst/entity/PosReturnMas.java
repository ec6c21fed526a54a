/*
 * Maps one POS_RETURN_MAS row as a mutable bean holding a key, a creation date and three strings;
 * the methods only store and return fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_RETURN_MAS.
 */
@Table(name = "POS_RETURN_MAS")
public class PosReturnMas implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The setter keeps the caller's Date object and the getter hands back that same object, so
     * changing it with setTime after either call also changes this entity's value.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "RETURN_ID", length = 64)
    private String returnId;
    /**
     * Held as a 256-length string, not a boolean, and the class gives its content no meaning.
     */
    @Column(name = "UNCHECKED", length = 256)
    private String unchecked;

    public PosReturnMas() {
    }

    public PosReturnMas(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReturnId() {
        return returnId;
    }

    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getUnchecked() {
        return unchecked;
    }

    public void setUnchecked(String unchecked) {
        this.unchecked = unchecked;
    }
}
