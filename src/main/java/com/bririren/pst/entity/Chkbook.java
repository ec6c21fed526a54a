/*
 * Holds one numbering row for an account as a serializable bean: a prefix, a number length, a
 * start, a stop, the last number issued and a status flag. The getters and setters only store
 * values, so any range checking or next-number logic happens in the code that uses them.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class Chkbook implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "ORG_ID", length = 8)
    private String orgId;

    @Column(name = "ACC_ID", length = 16)
    private String accId;

    /**
     * CHK_NO_LEN is a BigDecimal, so using it as an int length needs a conversion such as
     * intValueExact(), which throws if the value has a fraction or exceeds the int range.
     */
    @Column(name = "CHK_NO_LEN")
    private BigDecimal chkNoLen;

    @Column(name = "CHK_PREFIX", length = 256)
    private String chkPrefix;

    @Column(name = "ITEM_NO")
    private BigDecimal itemNo;

    /**
     * LAST_NO is text of up to 128 characters, while START_NO and STOP_NO are BigInteger.
     * Comparing them means parsing lastNo, for example with new BigInteger(lastNo), which throws
     * NumberFormatException on text that is not a plain integer.
     */
    @Column(name = "LAST_NO", length = 128)
    private String lastNo;

    @Column(name = "START_NO")
    private BigInteger startNo;

    /**
     * A single boxed character, null until set; the class gives its values no meaning.
     */
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    @Column(name = "STOP_NO")
    private BigInteger stopNo;

    public Chkbook() {
    }

    public Chkbook(BigDecimal recKey) {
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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public BigDecimal getChkNoLen() {
        return chkNoLen;
    }

    public void setChkNoLen(BigDecimal chkNoLen) {
        this.chkNoLen = chkNoLen;
    }

    public String getChkPrefix() {
        return chkPrefix;
    }

    public void setChkPrefix(String chkPrefix) {
        this.chkPrefix = chkPrefix;
    }

    public BigDecimal getItemNo() {
        return itemNo;
    }

    public void setItemNo(BigDecimal itemNo) {
        this.itemNo = itemNo;
    }

    public String getLastNo() {
        return lastNo;
    }

    public void setLastNo(String lastNo) {
        this.lastNo = lastNo;
    }

    public BigInteger getStartNo() {
        return startNo;
    }

    public void setStartNo(BigInteger startNo) {
        this.startNo = startNo;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }

    public BigInteger getStopNo() {
        return stopNo;
    }

    public void setStopNo(BigInteger stopNo) {
        this.stopNo = stopNo;
    }

}
