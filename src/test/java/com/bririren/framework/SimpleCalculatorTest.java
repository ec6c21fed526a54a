/*
 * Drives SimpleCalculator over each Posline's lineNo through the three row changes a block reports
 * to calculateDifference as (old row, new row, null): (null, row) for an insert, (old, new) for a
 * change and (old, null) for a removal. Each test calls initialize(null) first, so it starts from
 * an empty block, then reads getCurrentValue as a Number.
 */
package com.bririren.framework;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.pst.entity.Posline;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** The line totals of a document block, as Block adds, changes and removes its rows. */
class SimpleCalculatorTest {

    @Test
    void sumsFromTheFirstRowInsertedIntoAnEmptyBlock() {
        SimpleCalculator total = new SimpleCalculator("lineNo", Calculator.TYPE_SUM);
        total.initialize(null);
        total.calculateDifference(null, line("5"), null);
        total.calculateDifference(null, line("7"), null);
        // The sum adds each change's difference: 5 + 7 = 12, then changing 5 to 6 gives 12 - 5 + 6
        // = 13, and removing 7 leaves 6.
        total.calculateDifference(line("5"), line("6"), null);
        total.calculateDifference(line("7"), null, null);
        assertEquals(6.0, ((Number) total.getCurrentValue()).doubleValue());
    }

    @Test
    void takesTheSmallestOfTheRowsInsertedIntoAnEmptyBlock() {
        SimpleCalculator min = new SimpleCalculator("lineNo", Calculator.TYPE_MIN);
        min.initialize(null);
        min.calculateDifference(null, line("5"), null);
        min.calculateDifference(null, line("7"), null);
        // The value held before any row exists must not win over the first inserted row, so the
        // minimum of 5 and 7 is 5.
        assertEquals(5.0, ((Number) min.getCurrentValue()).doubleValue());
    }

    @Test
    void countsTheRowsInsertedAndRemoved() {
        SimpleCalculator count = new SimpleCalculator("lineNo", Calculator.TYPE_COUNT);
        count.initialize(null);
        count.calculateDifference(null, line("5"), null);
        count.calculateDifference(null, line("7"), null);
        // Two inserts and one removal: 1 + 1 - 1 = 1.
        count.calculateDifference(line("7"), null, null);
        assertEquals(1, ((Number) count.getCurrentValue()).intValue());
    }

    /**
     * Builds a row with only its line number set, the one field the calculators read here.
     */
    private static Posline line(String value) {
        Posline line = new Posline();
        line.setLineNo(new BigDecimal(value));
        return line;
    }
}
