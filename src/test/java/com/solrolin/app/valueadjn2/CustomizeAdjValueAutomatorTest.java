/*
 * Checks that CustomizeAdjValueAutomator sets a valuation line's new value to stock value plus
 * adjustment, and its new unit cost to that value divided by the stock quantity.
 */
package com.solrolin.app.valueadjn2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.pst.entity.Invvalueline;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** A value adjustment moves the new unit cost along with the new value. */
class CustomizeAdjValueAutomatorTest {

    @Test
    void newUnitCostIsTheNewValueOverTheQuantity() {
        Invvalueline line = new Invvalueline();
        line.setStkQty(new BigDecimal("4"));
        line.setStkValue(new BigDecimal("10"));
        line.setAdjValue(new BigDecimal("2"));
        new CustomizeAdjValueAutomator().action(line, null);
        assertEquals(new BigDecimal("12"), line.getNewValue());
        // 10 + 2 = 12, and 12 over a quantity of 4 gives 3. It is compared at six decimal places
        // because BigDecimal.equals also compares scale.
        assertEquals(new BigDecimal("3.000000"), line.getNewUnitCost());
    }
}
