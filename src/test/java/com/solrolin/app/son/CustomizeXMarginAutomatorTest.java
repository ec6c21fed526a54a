/*
 * Sets the SON location setting MARGIN to A for this test's location, then runs the margin
 * automator on a sales-order line that has a purchase price but no net price. The margin must drop
 * to zero. A hand-built "somas" context supplies a currency rate of one, with null for any other
 * value.
 */
package com.solrolin.app.son;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Soline;
import com.bririren.xposshell.Shell;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** Under MARGIN "A" a sales order line whose sale price is cleared gets a margin of zero, not its old one. */
class CustomizeXMarginAutomatorTest {

    @Test
    void clearedSalePriceGivesZeroMarginOnCost() throws Exception {
        Shell.login();
        // Fixed key so the finally block removes just this setting.
        LocalPersistence.executeUpdate("INSERT INTO EP_APP_SETTING_LOC (REC_KEY, APP_CODE, LOC_ID, SET_ID, SET_STRING) VALUES (?, 'SON', ?, 'MARGIN', 'A')", new BigDecimal(-9941), EpbSharedObjects.getLocId());
        try {
            ApplicationHome home = new ApplicationHome("SON", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
            // Stands in for the order header: only currRate is answered, with 1, so prices are not
            // rescaled.
            ValueContext document = new ValueContext() {
                public String getConextName() {
                    return "somas";
                }

                public Object getContextValue(String valueId) {
                    return "currRate".equals(valueId) ? BigDecimal.ONE : null;
                }
            };
            ValueContext[] valueContexts = new ValueContext[]{home, document};
            Soline soline = new Soline();
            soline.setPurNetPrice(new BigDecimal("100"));
            // The old margin, which the automator must replace.
            soline.setMargin(new BigDecimal("20.00"));
            // Triggered by netPrice, which this line never sets, so the automator sees a cleared
            // sale price.
            CustomizeXMarginAutomator automator = new CustomizeXMarginAutomator("netPrice");
            automator.initialize(valueContexts);
            automator.action(soline, valueContexts);
            // BigDecimal.equals compares scale, so the margin must be exactly ZERO, not 0.00.
            assertEquals(BigDecimal.ZERO, soline.getMargin());
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM EP_APP_SETTING_LOC WHERE REC_KEY = ?", new BigDecimal(-9941));
        }
    }
}
