/*
 * Opens OUTR3PLN in the running shell and checks the defaults a new header and new lines receive.
 * The header's error-level validations must be empty. A second test runs the owner automator on a
 * bare header against a temporary WHOWNER row.
 */
package com.solrolin.app.outr3pln;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Outr3plline;
import com.bririren.pst.entity.Outr3plmas;
import com.bririren.xposshell.Shell;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * A new OUTR3PLN goods-out takes its organisation, location, date and status from the home, so
 * that its header's not-empty checks pass, and a new line its quantities and the next line number,
 * as the block applies its defaults when the user creates the document and inserts lines.
 */
class Outr3plnDefaultsTest {

    @Test
    void aNewHeaderTakesTheHomeAndPassesItsChecksAndLinesAreNumbered() throws Exception {
        Shell.login();
        // Preemptive, so the open runs on another thread and the test is cut off after 90 seconds
        // instead of hanging.
        Application application = Assertions.assertTimeoutPreemptively(Duration.ofSeconds(90),
                () -> Shell.open("OUTR3PLN"));
        assertNotNull(application, () -> "OUTR3PLN not opened: " + Shell.recorded());
        AtomicReference<Object> header = new AtomicReference<>();
        AtomicReference<List<String>> errors = new AtomicReference<>();
        AtomicReference<Object> secondLine = new AtomicReference<>();
        try {
            // Block 0 holds the header and block 1 its lines.
            Block headerBlock = application.getBlocks()[0];
            Block lineBlock = application.getBlocks()[1];
            // Inserts and checks run in one event-thread task; results leave through the
            // references for assertion after the application is closed.
            SwingUtilities.invokeAndWait(() -> {
                // Inserting after -1 puts the new row first; the returned row is the defaulted
                // header.
                header.set(headerBlock.insertAfter(-1, false));
                // Only results at error level or above count; warnings and notes are dropped.
                errors.set(headerBlock.validateModifiedRows().stream().filter(validation -> validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR)
                        .map(Validation::getResultDescription).toList());
                lineBlock.insertAfter(-1, false);
                // Inserted after row 0, so this is the second line and should be numbered 2.
                secondLine.set(lineBlock.insertAfter(0, false));
            });
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            // Closes any dialog the close left open, so later tests do not meet it.
            Shell.closeDialogs();
        }
        Outr3plmas outr3plmas = (Outr3plmas) header.get();
        assertEquals(Shell.home().getOrgId(), outr3plmas.getOrgId());
        assertEquals(Shell.home().getLocId(), outr3plmas.getLocId());
        assertNotNull(outr3plmas.getDocDate());
        assertEquals(Character.valueOf('A'), outr3plmas.getStatusFlg());
        assertEquals(List.of(), errors.get(), "checks of the new header");
        Outr3plline outr3plline = (Outr3plline) secondLine.get();
        // compareTo ignores scale, so 2 and 2.00 both pass.
        assertEquals(0, BigDecimal.valueOf(2).compareTo(outr3plline.getLineNo()));
        assertEquals(0, BigDecimal.ONE.compareTo(outr3plline.getStkQty()));
        assertEquals(0, BigDecimal.ONE.compareTo(outr3plline.getUomQty()));
    }

    /** Another owner takes the header's customer and address away: they were the old owner's. */
    @Test
    void anotherOwnerClearsTheOldOwnersCustomer() throws Exception {
        Shell.login();
        // Fixed key so the finally block removes exactly this owner.
        LocalPersistence.executeUpdate("INSERT INTO WHOWNER (REC_KEY, WHOWNER_ID, NAME) VALUES (?, 'OW-T2', 'Owner Two')", new BigDecimal(-9911));
        try {
            Outr3plmas outr3plmas = new Outr3plmas();
            outr3plmas.setWhownerId("OW-T2");
            outr3plmas.setCust3plId("C-OF-OW1");
            outr3plmas.setAddress1("1 First St");
            // The header still carries a customer and an address set before the owner changed; the
            // automator is expected to drop both.
            new CustomizeWhownerIdAutomator().action(outr3plmas, new ValueContext[]{Shell.home()});
            assertNull(outr3plmas.getCust3plId());
            assertNull(outr3plmas.getAddress1());
        } finally {
            LocalPersistence.executeUpdate("DELETE FROM WHOWNER WHERE REC_KEY = ?", new BigDecimal(-9911));
        }
    }
}
