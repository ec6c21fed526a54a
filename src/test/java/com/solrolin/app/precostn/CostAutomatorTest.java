/*
 * Checks that the total labour cost stays null until both the own and the distributed labour cost
 * are set. It then equals their sum.
 */
package com.solrolin.app.precostn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bririren.pst.entity.Precostmas;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** A pre-costing's total labour cost follows its own and its distributed part, and waits for both. */
class CostAutomatorTest {

    @Test
    void totalIsTheCostPlusTheDistributedCostOnceBothAreThere() {
        Precostmas precost = new Precostmas();
        precost.setLbCost(new BigDecimal("1.50"));
        new CustomizeLbCostAutomator().action(precost, null);
        // Only the own cost is present, so no total is set yet.
        assertNull(precost.getTotalLbCost());
        precost.setDistLbCost(new BigDecimal("2.250"));
        new CustomizeDistLbCostAutomator().action(precost, null);
        // Worked: 1.50 + 2.250 = 3.750; BigDecimal.equals compares scale, so the sum must keep
        // three places.
        assertEquals(new BigDecimal("3.750"), precost.getTotalLbCost());
    }
}
