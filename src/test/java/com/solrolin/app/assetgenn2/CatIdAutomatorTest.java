/*
 * Checks the remaining-rate rule that a category sets on a new asset-generation line. The category
 * is a seeded row read after a real log-in.
 */
package com.solrolin.app.assetgenn2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Assetgenline;
import com.bririren.xposshell.Shell;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** A new asset line's category sets its remaining plan from the remaining rate it ends with. */
class CatIdAutomatorTest {

    @Test
    void yearBasedRemainingRateSetsTheRemainingPlan() throws Exception {
        // The automator reads the seeded category, and Shell.home() is the context it is given, so
        // a session is needed first.
        Shell.login();
        Assetgenline line = new Assetgenline();
        line.setAmnt(new BigDecimal("1200"));
        line.setCatId("CAT01");
        new CustomizeCatIdAutomator().action(line, new ValueContext[]{Shell.home()});
        // the seeded CAT01: 60 months, 0 % remaining; with AUTOREMAINRATE not N the rate is 100 / (5 + 1)
        assertEquals(new BigDecimal("16.67"), line.getRemainRate());
        // Worked: 100 / 6 rounds to 16.67, and 1200 × 16.67 % = 200.04; compareTo ignores scale,
        // so 200.040 would also pass.
        assertEquals(0, new BigDecimal("200.04").compareTo(line.getRemainPlan()), "remaining plan " + line.getRemainPlan());
    }
}
