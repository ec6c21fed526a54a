/*
 * Holds one row of POS_PRINT_MODEL_DTL as a plain bean. Each annotated field maps to a named
 * column, and its getter and setter read or replace it without checks or conversion. A row is tied
 * to a print model only through its 64-character PRINTMODEL_ID text. Its TYPE and VARIABLE columns
 * share their names and lengths with POS_PRINT_VARIABLE. Fields that are not set stay null.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POS_PRINT_MODEL_DTL.
 */
@Table(name = "POS_PRINT_MODEL_DTL")
public class PosPrintModelDtl implements Serializable {

    /**
     * Row key as BigDecimal; the one-argument constructor fills only this.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * Line number as Integer, so null means unset and unboxing it then throws
     * NullPointerException.
     */
    @Column(name = "LINE_NO")
    private Integer lineNo;
    /**
     * The align, break and fill-blank settings are single characters in Character wrappers, where
     * null means no value.
     */
    @Column(name = "ALIGN")
    private Character align;
    @Column(name = "BREAK_FLG")
    private Character breakFlg;
    /**
     * Two independent 256-character text constants; each setter changes only its own column.
     */
    @Column(name = "CONST1", length = 256)
    private String const1;
    @Column(name = "CONST2", length = 256)
    private String const2;
    @Column(name = "DESCRIPTION", length = 512)
    private String description;
    @Column(name = "FILL_BLANK_FLG")
    private Character fillBlankFlg;
    @Column(name = "FORMAT", length = 256)
    private String format;
    @Column(name = "LENTH")
    private Integer lenth;
    /**
     * ORDER_NO is text, not a number. Sorting by it as a String puts "10" before "9", so numeric
     * order needs parsing first.
     */
    @Column(name = "ORDER_NO", length = 256)
    private String orderNo;
    @Column(name = "PRINT_COMMAND", length = 256)
    private String printCommand;
    /**
     * PRINTMODEL_ID links this row to a model by equal text. No check here confirms that the model
     * exists.
     */
    @Column(name = "PRINTMODEL_ID", length = 64)
    private String printmodelId;
    /**
     * TYPE (32) and VARIABLE (256) match the column names and lengths in POS_PRINT_VARIABLE, so
     * values carried between the two tables fit both.
     */
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "VARIABLE", length = 256)
    private String variable;

    /**
     * Empty row with every field null.
     */
    public PosPrintModelDtl() {
    }

    public PosPrintModelDtl(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public Integer getLineNo() {
        return lineNo;
    }

    public void setLineNo(Integer lineNo) {
        this.lineNo = lineNo;
    }

    public Character getAlign() {
        return align;
    }

    public void setAlign(Character align) {
        this.align = align;
    }

    public Character getBreakFlg() {
        return breakFlg;
    }

    public void setBreakFlg(Character breakFlg) {
        this.breakFlg = breakFlg;
    }

    public String getConst1() {
        return const1;
    }

    public void setConst1(String const1) {
        this.const1 = const1;
    }

    public String getConst2() {
        return const2;
    }

    public void setConst2(String const2) {
        this.const2 = const2;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Character getFillBlankFlg() {
        return fillBlankFlg;
    }

    public void setFillBlankFlg(Character fillBlankFlg) {
        this.fillBlankFlg = fillBlankFlg;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Integer getLenth() {
        return lenth;
    }

    public void setLenth(Integer lenth) {
        this.lenth = lenth;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPrintCommand() {
        return printCommand;
    }

    public void setPrintCommand(String printCommand) {
        this.printCommand = printCommand;
    }

    public String getPrintmodelId() {
        return printmodelId;
    }

    public void setPrintmodelId(String printmodelId) {
        this.printmodelId = printmodelId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }
}
