/*
 * Holds one language record as a serializable bean with a key, time stamp, charset, description,
 * name and statement, each reached through a plain getter and setter; no field is derived from
 * another.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpLang implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * The charset is kept as free text; the class never resolves it to a java.nio.charset.Charset,
     * so an unknown name is stored without error.
     */
    @Column(name = "CHARSET", length = 256)
    private String charset;

    @Column(name = "DESCRIPTION", length = 512)
    private String description;

    @Column(name = "NAME", length = 512)
    private String name;

    /**
     * Stored and returned unchanged; the class never parses or runs it.
     */
    @Column(name = "STATEMENT", length = 256)
    private String statement;

    public EpLang() {
    }

    /**
     * Only recKey is set; the text fields start null.
     */
    public EpLang(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

}
