/*
 * Carries one message record as a serializable bean whose fields map to columns through @Column.
 * Callers fill it with setters or the recKey constructor and read it back with getters; nothing
 * here validates or transforms the values.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "CLASS_NAME", length = 256)
    private String className;

    /**
     * The length of 4000 is only metadata for whatever maps the columns; setMsg stores a longer
     * string unchanged.
     */
    @Column(name = "MSG", length = 4000)
    private String msg;

    @Column(name = "MSG_TITLE", length = 256)
    private String msgTitle;
    @Column(name = "MSG_ID", length = 64)
    private String msgId;
    /**
     * Holds a charset name as plain text of at most 16 characters per the column. It is not
     * checked here, so "UTF-8" and a misspelt name are stored alike.
     */
    @Column(name = "CHARSET", length = 16)
    private String charset;

    public EpMsg() {
    }

    /**
     * Sets only recKey; every other field stays null until its setter runs.
     */
    public EpMsg(BigDecimal recKey) {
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

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
