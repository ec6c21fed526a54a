/*
 * Serializable bean that carries one result from a validator to the validation block and its
 * table. ValidationBufferingThread fills in the row number, and the validator description when the
 * validator left it empty; ValidationTableCellRenderer reads the result level to colour and label
 * the row.
 */
package com.bririren.framework;

import java.io.Serializable;

/**
 * Outcome of one validator on one row: the result level (0 info, 1 warning, 2 error), its
 * description, the description of the validator and the 1-based row it refers to. Validation rows
 * are also the records of an importer's validation block, so the class is a serializable bean.
 */
public class Validation implements Serializable {

    /**
     * Fixed, so serialized rows stay readable as long as the fields keep their form.
     */
    private static final long serialVersionUID = 1L;

    public static final int RESULT_LEVEL_INFO = 0;
    public static final int RESULT_LEVEL_WARNING = 1;
    public static final int RESULT_LEVEL_ERROR = 2;

    /**
     * An Integer so that it stays null until ValidationBufferingThread sets the row.
     */
    private Integer row;
    /**
     * Defaults to 0, so a result whose level is never set counts as info.
     */
    private int resultLevel;
    private String resultDescription;
    private String validatorDescription;

    public Validation() {
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public int getResultLevel() {
        return resultLevel;
    }

    public void setResultLevel(int resultLevel) {
        this.resultLevel = resultLevel;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public String getValidatorDescription() {
        return validatorDescription;
    }

    public void setValidatorDescription(String validatorDescription) {
        this.validatorDescription = validatorDescription;
    }
}
