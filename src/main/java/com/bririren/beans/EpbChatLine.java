/*
 * Serializable bean for one line row: a BigDecimal recKey and lineNo, two Character type codes, a
 * string type, the creating user and two BigInteger keys for a task and a room. The setters store
 * values as given, and no method derives or checks any of them.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class EpbChatLine implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Character wrapper, so it is null while unset, and unboxing it then throws
     * NullPointerException.
     */
    @Column(name = "CHAT_TYPE")
    private Character chatType;
    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;
    /**
     * lineNo is a BigDecimal, so ordering lines should use compareTo; 2 and 2.0 compare as 0 there
     * but are unequal under equals.
     */
    @Column(name = "LINE_NO")
    private BigDecimal lineNo;
    @Column(name = "REF_CHAT_TYPE")
    private Character refChatType;
    /**
     * taskRecKey and roomRecKey are BigInteger while recKey is BigDecimal, so joining them in code
     * needs a conversion.
     */
    @Column(name = "TASK_REC_KEY")
    private BigInteger taskRecKey;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "ROOM_REC_KEY")
    private BigInteger roomRecKey;

    public EpbChatLine() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getChatType() {
        return chatType;
    }

    public void setChatType(Character chatType) {
        this.chatType = chatType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public BigDecimal getLineNo() {
        return lineNo;
    }

    public void setLineNo(BigDecimal lineNo) {
        this.lineNo = lineNo;
    }

    public Character getRefChatType() {
        return refChatType;
    }

    public void setRefChatType(Character refChatType) {
        this.refChatType = refChatType;
    }

    public BigInteger getTaskRecKey() {
        return taskRecKey;
    }

    public void setTaskRecKey(BigInteger taskRecKey) {
        this.taskRecKey = taskRecKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigInteger getRoomRecKey() {
        return roomRecKey;
    }

    public void setRoomRecKey(BigInteger roomRecKey) {
        this.roomRecKey = roomRecKey;
    }
}
