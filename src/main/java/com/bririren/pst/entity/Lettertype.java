/*
 * Holds the values of one LETTERTYPE row: a key, a letter id and type character, and four text
 * parts. Its text columns have the same names and lengths as those in Lettermas, so a value read
 * from one can be stored in the other without exceeding the declared size. It has no logic beyond
 * plain getters and setters.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table LETTERTYPE.
 */
@Table(name = "LETTERTYPE")
public class Lettertype implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "LETTER_ID", length = 64)
    private String letterId;
    /**
     * A boxed Character; it may be null, so unboxing it with == against a char literal can throw
     * NullPointerException.
     */
    @Column(name = "LETTER_TYPE")
    private Character letterType;
    @Column(name = "SUBJECT", length = 256)
    private String subject;
    @Column(name = "HEADER", length = 256)
    private String header;
    /**
     * Declared length 4000, far above the 256 of the other text parts. The setter stores longer
     * strings without checking.
     */
    @Column(name = "BODY", length = 4000)
    private String body;
    @Column(name = "FOOTER", length = 256)
    private String footer;

    /**
     * Leaves all fields null.
     */
    public Lettertype() {
    }

    public Lettertype(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getLetterId() {
        return letterId;
    }

    public void setLetterId(String letterId) {
        this.letterId = letterId;
    }

    public Character getLetterType() {
        return letterType;
    }

    public void setLetterType(Character letterType) {
        this.letterType = letterType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }
}
