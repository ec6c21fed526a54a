/*
 * Holds one MLEMAIL row as plain mutable state mapped through javax.persistence @Table and @Column
 * annotations; every field is a column, and each getter and setter reads or writes that field
 * directly, with no checks or derived values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table MLEMAIL.
 */
@Table(name = "MLEMAIL")
public class Mlemail implements Serializable {

    /**
     * REC_KEY is kept as BigDecimal, whose equals also compares scale, so new BigDecimal("7") and
     * new BigDecimal("7.0") are not equal; use compareTo when matching keys.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "FOOTER", length = 256)
    private String footer;
    @Column(name = "HEADER", length = 256)
    private String header;
    /**
     * MESSAGE is the widest text column here at 2000; setMessage stores any string as given, so
     * the length limit is declared only in the annotation.
     */
    @Column(name = "MESSAGE", length = 2000)
    private String message;
    @Column(name = "SENDER", length = 256)
    private String sender;
    @Column(name = "TYPE", length = 32)
    private String type;

    public Mlemail() {
    }

    public Mlemail(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
