package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.jdesktop.beansbinding.Converter;

public class NumberToStringConverter extends Converter<Number, String> {
    private final DecimalFormat decimalFormat;
    
    public String convertForward(Number number) {
        // Throws IllegalArgumentException for a null number.
        return decimalFormat.format(number);
    }

    public Number convertReverse(String string) {
        // Throws NumberFormatException for text that is not a plain decimal, such as text with
        // grouping separators that the format added.
        return new BigDecimal(string);
    }

    public NumberToStringConverter(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }
    
}
