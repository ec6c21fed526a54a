/*
 * Checks that clearing the asset on an asset-adjustment line also clears the details that came
 * from it. Text and account fields become null, while the month count and the remaining plan
 * become zero.
 */
package com.solrolin.app.assetadjn2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bririren.pst.entity.Assetadjline;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** An adjustment line whose asset is cleared loses the asset's details, its month counts going to zero. */
class AssetIdAutomatorTest {

    @Test
    void clearedAssetClearsTheLinesDetails() {
        Assetadjline line = new Assetadjline();
        line.setName("Laptop");
        line.setPlanMonth((short) 36);
        line.setRemainPlan(new BigDecimal("120"));
        line.setAssetAccId("1000");
        // The line never had an asset id set, so the automator sees an empty asset; it is given
        // null contexts.
        new CustomizeAssetIdAutomator().action(line, null);
        assertNull(line.getName());
        assertEquals(Short.valueOf((short) 0), line.getPlanMonth());
        // BigDecimal.equals also compares scale, so the plan must be exactly ZERO and not, say,
        // 0.00.
        assertEquals(BigDecimal.ZERO, line.getRemainPlan());
        assertNull(line.getAssetAccId());
    }
}
