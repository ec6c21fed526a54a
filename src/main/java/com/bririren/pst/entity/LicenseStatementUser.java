/*
 * Holds one LICENSE_STATEMENT_USER row. It links a user id and a charset string to another row
 * through masRecKey and records a timeStamp string. The values are only stored and returned;
 * nothing here resolves the link or reads the charset.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table LICENSE_STATEMENT_USER: the licence statement each user is shown at log-in, per language.
 */
@Table(name = "LICENSE_STATEMENT_USER")
public class LicenseStatementUser implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances serialized before a field change readable
     * afterwards, as long as the change is compatible.
     */
    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * A BigInteger, while recKey in LicenseStatement is BigDecimal; convert one side before
     * comparing, because equals across the two types is always false.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;
    @Column(name = "USER_ID", length = 32)
    private String userId;
    /**
     * Stored as a plain string of up to 16 characters. It is never turned into a
     * java.nio.charset.Charset here, so an unknown name passes through unchecked.
     */
    @Column(name = "CHARSET", length = 16)
    private String charset;
    /**
     * A String, not a Date; ordering by it is string ordering.
     */
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    public LicenseStatementUser() {
    }

    public LicenseStatementUser(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
