/*
 * Holds one row of the REC_KEY, TIME_STAMP, APP_CODE, CHARSET, DISP_NAME, SORT_NUM and TOOLTIP
 * columns as a mutable bean. Its getters and setters store and return fields with no checks, so
 * every rule on these values lies in the column mapping or in callers.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

/**
 * equals and hashCode are not overridden, so two instances with the same recKey still count as
 * different objects in sets and maps.
 */
public class BisetupLang implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    @Column(name = "APP_CODE", length = 32)
    private String appCode;

    @Column(name = "CHARSET", length = 256)
    private String charset;

    @Column(name = "DISP_NAME", length = 256)
    private String dispName;

    /**
     * sortNum is a BigDecimal, so ordering should use compareTo: 1.0 and 1.00 compare as 0, yet
     * equals returns false because their scales differ.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    @Column(name = "TOOLTIP", length = 256)
    private String tooltip;

    public BisetupLang() {
    }

    public BisetupLang(BigDecimal recKey) {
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

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getDispName() {
        return dispName;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

}
