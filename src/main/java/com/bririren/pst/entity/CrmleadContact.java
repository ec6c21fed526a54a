/*
 * Holds one row as a mutable bean. Each private field carries a JPA @Column name and, for text, a
 * length, and a matching getter and setter reads or replaces it without any check. Nothing is
 * derived or validated here, so every value, including null, passes straight through to whatever
 * reads the bean.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class CrmleadContact implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The record key is a BigDecimal while the two other key fields below are BigInteger, so
     * relating them needs a conversion. BigDecimal.equals also compares scale, so 5 and 5.0 are
     * unequal unless compareTo is used.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    @Column(name = "FIRST_NAME", length = 256)
    private String firstName;

    @Column(name = "LAST_NAME", length = 256)
    private String lastName;

    @Column(name = "POSITION", length = 256)
    private String position;

    @Column(name = "TITLE_ID", length = 32)
    private String titleId;
    @Column(name = "MAIN_REC_KEY")
    private BigInteger mainRecKey;

    /**
     * A no-argument constructor leaves every field null; JPA providers create instances this way
     * by reflection before filling the fields.
     */
    public CrmleadContact() {
    }

    public CrmleadContact(BigDecimal recKey) {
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

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getTitleId() {
        return titleId;
    }

    public void setTitleId(String titleId) {
        this.titleId = titleId;
    }

    public BigInteger getMainRecKey() {
        return mainRecKey;
    }

    public void setMainRecKey(BigInteger mainRecKey) {
        this.mainRecKey = mainRecKey;
    }
}
