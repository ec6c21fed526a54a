/*
 * Inserts two stock rows, reads them back through the ENQINVQTY view and checks that the Amount
 * calculator sums open quantity times retail net price. The expected sum is rebuilt from the
 * prices the view itself returns. Those prices are also pinned to the seeded ones, so a wrong join
 * fails either way. A second test runs the foreign-key check that PLUMAS uses for items against a
 * seeded code and an unknown one.
 */
package com.solrolin.app.enqinvqty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.bririren.beans.Enqinvqty;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.validator.ForeignDatabaseValidator;
import com.bririren.pst.entity.Itemmas;
import com.bririren.pst.entity.Plumas;
import com.bririren.xposshell.Shell;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The stock quantities ENQINVQTY lists carry their item's retail net price, and its Amount total is
 * each row's open quantity times that price; the item checks of PLUMAS find the items of STKMAS.
 */
class EnqinvqtyAmountTest {

    @Test
    void amountIsOpenQuantityTimesTheItemsRetailNetPrice() throws Exception {
        Shell.login();
        // Fixed keys shared by the insert, the query and the delete in finally.
        BigDecimal first = new BigDecimal("990000001");
        BigDecimal second = new BigDecimal("990000002");
        // Open and stock quantities are given the same value; only the open quantity enters the
        // amount.
        String insert = "INSERT INTO INVQTY (REC_KEY, TIME_STAMP, ORG_ID, STK_ID, STORE_ID, OPEN_QTY, STK_QTY, STATUS_FLG) VALUES (?, '1', 'HQ', ?, 'STORE01', ?, ?, 'A')";
        try {
            LocalPersistence.executeUpdate(insert, first, "POS-TEA", 3, 3);
            LocalPersistence.executeUpdate(insert, second, "POS-BISCUIT", 2, 2);
            // Only the two inserted keys are read, so other stock rows never enter the sum.
            List<?> rows = LocalPersistence.getResultList(Enqinvqty.class, "SELECT * FROM ENQINVQTY WHERE REC_KEY IN (?, ?)", first, second);
            double expected = 0;
            for (Object row : rows) {
                Enqinvqty line = (Enqinvqty) row;
                assertNotNull(line.getStkRetailNetPrice(), "the retail net price of " + line.getStkId());
                expected += line.getOpenQty().doubleValue() * line.getStkRetailNetPrice().doubleValue();
            }
            // Worked: 3 × 12.5 + 2 × 8 = 37.5 + 16 = 53.5, from the seeded prices of the two
            // items.
            assertEquals(3 * 12.5 + 2 * 8, expected, 0.001);
            CustomCalculator calculator = new CustomCalculator("amount", "Amount");
            // Initialised before the delta, as the calculator's set-up requires; empty contexts
            // are passed to both calls.
            calculator.initialize(new ValueContext[0]);
            calculator.calculateDelta(rows.toArray(), new ValueContext[0]);
            assertEquals(expected, ((Number) calculator.getCurrentValue()).doubleValue(), 0.001);
        } finally {
            // Always runs, so a failed assertion leaves no test stock behind.
            LocalPersistence.executeUpdate("DELETE FROM INVQTY WHERE REC_KEY IN (?, ?)", first, second);
        }
    }

    @Test
    void theItemCheckOfAPluFindsTheItemsOfStkmas() throws Exception {
        Shell.login();
        // Checks a Plumas's stkId against Itemmas rows and reports a failure at result level 2.
        ForeignDatabaseValidator validator = new ForeignDatabaseValidator(Itemmas.class, "stkId", 2);
        validator.initialize(new ValueContext[0]);
        Plumas plu = new Plumas();
        plu.setStkId("POS-TEA");
        // A null Validation means the item was found.
        assertNull(validator.validate(plu, new ValueContext[0]), "a seeded item is found");
        plu.setStkId("NO-SUCH-ITEM");
        assertEquals(2, validator.validate(plu, new ValueContext[0]).getResultLevel(), "an unknown item is refused");
        // Releases what initialize prepared.
        validator.cleanup();
    }
}
