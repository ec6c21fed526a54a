/*
 * Pairs a site number with a task key as a two-field mutable bean mapped to columns through
 * @Column. Both fields start null.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigInteger;

import javax.persistence.Column;

public class SysTransSendTaskBuf implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "SITE_NUM")
    private Integer siteNum;
    /**
     * A BigInteger holds whole numbers of any size, so a key beyond the long range is stored
     * without overflow.
     */
    @Column(name = "TASK_KEY")
    private BigInteger taskKey;

    public SysTransSendTaskBuf() {
    }

    public Integer getSiteNum() {
        return siteNum;
    }

    public void setSiteNum(Integer siteNum) {
        this.siteNum = siteNum;
    }

    public BigInteger getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(BigInteger taskKey) {
        this.taskKey = taskKey;
    }
}
