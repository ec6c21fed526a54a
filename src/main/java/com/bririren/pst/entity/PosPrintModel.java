/*
 * Holds one row of POS_PRINT_MODEL as a plain bean. The fields map by @Column to named columns,
 * and each getter and setter reads or replaces one field with no checks. Its PRINTMODEL_ID column
 * has the same name and 64-character length as PRINTMODEL_ID in the detail and item tables.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_PRINT_MODEL.
 */
@Table(name = "POS_PRINT_MODEL")
public class PosPrintModel implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * The three head flags are independent Character fields where null means unset, so unboxing
     * any of them before it is set throws NullPointerException.
     */
    @Column(name = "HEAD_END_FLG")
    private Character headEndFlg;
    @Column(name = "HEAD_HEAD_FLG")
    private Character headHeadFlg;
    @Column(name = "HEAD_MIDDLE_FLG")
    private Character headMiddleFlg;
    @Column(name = "NAME", length = 512)
    private String name;
    /**
     * Page-break command as text of up to 256 characters; it is stored exactly as given and never
     * interpreted here.
     */
    @Column(name = "PAGE_BREAK_CMD", length = 256)
    private String pageBreakCmd;
    @Column(name = "PRINTMODEL_ID", length = 64)
    private String printmodelId;
    /**
     * The row count is a BigDecimal but the print count is an Integer. Code that treats both as
     * counts must convert the BigDecimal, for example with intValue, which drops any fraction.
     */
    @Column(name = "PRINT_ROWS")
    private BigDecimal printRows;
    @Column(name = "PRINT_TIMES")
    private Integer printTimes;

    /**
     * Leaves every field null until set.
     */
    public PosPrintModel() {
    }

    public PosPrintModel(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Character getHeadEndFlg() {
        return headEndFlg;
    }

    public void setHeadEndFlg(Character headEndFlg) {
        this.headEndFlg = headEndFlg;
    }

    public Character getHeadHeadFlg() {
        return headHeadFlg;
    }

    public void setHeadHeadFlg(Character headHeadFlg) {
        this.headHeadFlg = headHeadFlg;
    }

    public Character getHeadMiddleFlg() {
        return headMiddleFlg;
    }

    public void setHeadMiddleFlg(Character headMiddleFlg) {
        this.headMiddleFlg = headMiddleFlg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageBreakCmd() {
        return pageBreakCmd;
    }

    public void setPageBreakCmd(String pageBreakCmd) {
        this.pageBreakCmd = pageBreakCmd;
    }

    public String getPrintmodelId() {
        return printmodelId;
    }

    public void setPrintmodelId(String printmodelId) {
        this.printmodelId = printmodelId;
    }

    public BigDecimal getPrintRows() {
        return printRows;
    }

    public void setPrintRows(BigDecimal printRows) {
        this.printRows = printRows;
    }

    public Integer getPrintTimes() {
        return printTimes;
    }

    public void setPrintTimes(Integer printTimes) {
        this.printTimes = printTimes;
    }
}
