/*
 * Holds one OPERATOR row (a key, a name and a user id) as a mutable bean with plain accessors. No
 * serialVersionUID is declared, so the serialization runtime computes one from the class, and
 * adding or removing a field changes it.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table OPERATOR.
 */
@Table(name = "OPERATOR")
public class Operator implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "OPERATOR_USER_ID", length = 64)
    private String operatorUserId;

    public Operator() {
    }

    /**
     * Fills only recKey; name and operatorUserId remain null.
     */
    public Operator(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOperatorUserId() {
        return operatorUserId;
    }

    public void setOperatorUserId(String operatorUserId) {
        this.operatorUserId = operatorUserId;
    }
}
