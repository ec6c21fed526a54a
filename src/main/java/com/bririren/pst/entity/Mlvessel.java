/*
 * Represents one MLVESSEL row as a serializable bean. Eight fields map to columns through @Column
 * annotations. Each value is stored and returned exactly as given by its setter and getter, with
 * no validation, defaults or links between fields.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLVESSEL.
 */
@Table(name = "MLVESSEL")
public class Mlvessel implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "EMAIL", length = 256)
    private String email;
    /**
     * The owner is stored both as an ID here and as a name in MLOWNER_NAME; nothing in this class
     * keeps the two in step.
     */
    @Column(name = "MLOWNER_ID", length = 64)
    private String mlownerId;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "REMARK", length = 2000)
    private String remark;
    @Column(name = "VSL_ID", length = 32)
    private String vslId;
    /**
     * A boxed Character rather than char, so a row with no status flag reads as null instead of
     * forcing a default value.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;
    @Column(name = "MLOWNER_NAME", length = 256)
    private String mlownerName;

    /**
     * The no-argument constructor leaves every field null, so code that builds the bean
     * reflectively can create it first and then call the setters.
     */
    public Mlvessel() {
    }

    public Mlvessel(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMlownerId() {
        return mlownerId;
    }

    public void setMlownerId(String mlownerId) {
        this.mlownerId = mlownerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVslId() {
        return vslId;
    }

    public void setVslId(String vslId) {
        this.vslId = vslId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public String getMlownerName() {
        return mlownerName;
    }

    public void setMlownerName(String mlownerName) {
        this.mlownerName = mlownerName;
    }
}
