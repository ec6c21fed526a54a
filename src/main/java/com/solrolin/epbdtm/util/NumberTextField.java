/*
 * Right-aligned text field that holds an optional number, parsed as a BigDecimal after dropping
 * commas; selfValidate marks bad input in pink, and getNumber returns null for it.
 */
package com.solrolin.epbdtm.util;

import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * A right-aligned text field for a number. An empty field stands for no number; thousands
 * separators are accepted.
 */
public class NumberTextField extends JTextField implements SelfValidatableComponent {

    private static final long serialVersionUID = 1L;

    public NumberTextField() {
        super();
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    /**
     * True for an empty field or a number; otherwise the field is marked and false returned.
     */
    @Override
    public boolean selfValidate() {
        String text = getText();
        // Restores the normal background so an earlier pink mark is cleared once the field is
        // emptied.
        if (text == null || text.trim().length() == 0) {
            setBackground(UIManager.getColor("TextField.background"));
            return true;
        }
        try {
            // Parsed only to test validity. For example, "1,234.50" becomes "1234.50" and passes,
            // while "12a" turns the field pink and returns false.
            new BigDecimal(smooth(text));
            setBackground(UIManager.getColor("TextField.background"));
            return true;
        } catch (NumberFormatException ex) {
            setBackground(Color.PINK);
            return false;
        }
    }

    /**
     * The number in the field, or null when it is empty or no number.
     */
    public BigDecimal getNumber() {
        String text = getText();
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        try {
            return new BigDecimal(smooth(text));
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    public void setNumber(BigDecimal number) {
        // toPlainString avoids exponent notation, so 1E+3 is shown as "1000".
        setText(number == null ? "" : number.toPlainString());
    }

    private static String smooth(String text) {
        // Every comma is dropped wherever it sits, so "1,2,3" reads as 123; surrounding spaces are
        // trimmed as well.
        return text.trim().replace(",", "");
    }
}
