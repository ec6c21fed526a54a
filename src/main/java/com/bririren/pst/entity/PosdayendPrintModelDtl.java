/*
 * Holds one row of POSDAYEND_PRINT_MODEL_DTL as a plain bean whose fields map one-to-one onto
 * columns through @Column. printmodelId has the same column name and length as in
 * PosdayendPrintModel, and variable has the same as in PosdayendPrintVariable. Nothing here links
 * or checks these values, so any matching between the tables is left to the caller.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table POSDAYEND_PRINT_MODEL_DTL.
 */
@Table(name = "POSDAYEND_PRINT_MODEL_DTL")
public class PosdayendPrintModelDtl implements Serializable {

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    /**
     * LINE_NO is an Integer here, while Posdepositline holds its LINE_NO as BigDecimal. Copying
     * between the two needs an explicit conversion, and intValue() drops any fraction, so 2.5
     * becomes 2.
     */
    @Column(name = "LINE_NO")
    private Integer lineNo;
    /**
     * Single-character codes are held as Character, and an absent value is null. Comparing a
     * getter result with a char literal unboxes it and throws NullPointerException on null.
     */
    @Column(name = "ALIGN")
    private Character align;
    @Column(name = "FILL_BLANK_FLG")
    private Character fillBlankFlg;
    @Column(name = "FORMAT", length = 256)
    private String format;
    /**
     * Nullable Integer: unboxing getLenth() into an int throws NullPointerException when the
     * column had no value.
     */
    @Column(name = "LENTH")
    private Integer lenth;
    @Column(name = "ORDER_NO", length = 256)
    private String orderNo;
    @Column(name = "PRINT_COMMAND", length = 256)
    private String printCommand;
    @Column(name = "PRINTMODEL_ID", length = 64)
    private String printmodelId;
    @Column(name = "TITLE", length = 256)
    private String title;
    @Column(name = "TYPE", length = 32)
    private String type;
    @Column(name = "VARIABLE", length = 256)
    private String variable;

    /**
     * The no-argument constructor lets reflection-based mappers build an empty row before filling
     * it through the setters.
     */
    public PosdayendPrintModelDtl() {
    }

    /**
     * Sets only the key. Every other field stays null until its setter is called.
     */
    public PosdayendPrintModelDtl(BigDecimal recKey) {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
