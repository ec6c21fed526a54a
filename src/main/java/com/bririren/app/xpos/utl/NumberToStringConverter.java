/*
 * Converts numbers to text and back through one DecimalFormat for a beans-binding binding. Parsing
 * uses a clone that returns BigDecimal, so the shared format's settings stay unchanged.
 */
package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParsePosition;

import org.jdesktop.beansbinding.Converter;

public class NumberToStringConverter extends Converter<Number, String> {
    private final DecimalFormat decimalFormat;
    
    public String convertForward(Number number) {
        // Throws IllegalArgumentException for a null number.
        return decimalFormat.format(number);
    }

    public Number convertReverse(String string) {
        // Throws NumberFormatException for text that the format cannot parse as a whole.
        DecimalFormat format = (DecimalFormat) decimalFormat.clone();
        // BigDecimal keeps the parsed digits exactly instead of rounding through double.
        format.setParseBigDecimal(true);
        ParsePosition position = new ParsePosition(0);
        Number number = format.parse(string, position);
        // Parsing stops at the first unusable character, so "12x" gives 12 with index 2; checking
        // the index against the length rejects such text.
        if (number == null || position.getIndex() != string.length()) {
            throw new NumberFormatException(string);
        }
        return number;
    }

    public NumberToStringConverter(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }
    
}
