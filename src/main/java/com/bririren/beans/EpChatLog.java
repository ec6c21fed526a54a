/*
 * Serializable bean for one row of five columns, read and written through plain accessors with no
 * checks; a new instance starts with every field null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class EpChatLog implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ACTION_TYPE", length = 32)
    private String actionType;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    @Column(name = "LAST_USER_ID", length = 32)
    private String lastUserId;
    /**
     * masRecKey is a BigInteger while recKey above is a BigDecimal, so matching one against the
     * other needs a conversion such as recKey.toBigIntegerExact(), which throws
     * ArithmeticException if recKey has a nonzero fraction.
     */
    @Column(name = "MAS_REC_KEY")
    private BigInteger masRecKey;

    public EpChatLog() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getLastUserId() {
        return lastUserId;
    }

    public void setLastUserId(String lastUserId) {
        this.lastUserId = lastUserId;
    }

    public BigInteger getMasRecKey() {
        return masRecKey;
    }

    public void setMasRecKey(BigInteger masRecKey) {
        this.masRecKey = masRecKey;
    }
}
