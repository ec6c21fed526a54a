/*
 * A mutable pair of a row index and a formula text. The no-argument constructor serves bean tools,
 * and the two-argument one direct creation. Nothing validates either value, so rowNum may be
 * negative and formula null.
 */
package com.bririren.epbexcel.beans;

import java.io.Serializable;

/**
 * A formula of an Excel template row together with the index of the row it stands in, so that
 * the row references can be shifted when the formula is copied to a data row.
 */
public class FormulaBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int rowNum;
    private String formula;

    public FormulaBean() {
    }

    public FormulaBean(int rowNum, String formula) {
        this.rowNum = rowNum;
        this.formula = formula;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }
}
