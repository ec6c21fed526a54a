/*
 * Holds one mutable checked flag for a check box cell; the constructor sets the first state and
 * setChecked changes it in place.
 */
package com.solrolin.epbpvt.control;

/**
 * A tick (a check box cell of a choice list).
 */
public class Checker {

    private boolean checked;

    public Checker(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
