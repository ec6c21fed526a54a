/*
 * Carries three values of one comment row: its record key, the creating user id and a source
 * record key, each mapped by @Column.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class DocComment implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * SRC_REC_KEY is a BigInteger while REC_KEY is a BigDecimal. Matching them needs a conversion
     * such as recKey.toBigInteger(), which drops any fraction.
     */
    @Column(name = "SRC_REC_KEY")
    private BigInteger srcRecKey;

    public DocComment() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public BigInteger getSrcRecKey() {
        return srcRecKey;
    }

    public void setSrcRecKey(BigInteger srcRecKey) {
        this.srcRecKey = srcRecKey;
    }
}
