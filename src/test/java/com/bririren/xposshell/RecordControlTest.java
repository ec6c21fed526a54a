/*
 * Drives one customer through insert, edit and removal on the first block of the opened CUSTOMER
 * application. Each step runs on the Swing event thread through onEventThread, and after each
 * commit the CUSTOMER table is read directly with LocalPersistence. The inserted bean is kept in
 * an AtomicReference so the later steps and the checks outside the event thread all work on the
 * same object the block saved. Shell supplies the login, the opening of the app and the log of
 * errors and messages, which is cleared just before the insert.
 */
package com.bririren.xposshell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Block;
import com.bririren.framework.Validation;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Customer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.PropertyUtils;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;

/**
 * A master-data record saved through the record control of the CUSTOMER job's block, as its Commit
 * saves it: an inserted record is written once and gets its key and stamps, an edit of it is saved
 * over the same row with a new time stamp, and a removal deletes it.
 */
class RecordControlTest {

    @Test
    void customerInsertedUpdatedAndRemovedThroughTheRecordControl() throws Exception {
        Shell.login();
        // The opening runs under a preemptive 90 second timeout, so a hung opening fails the test
        // instead of blocking the run; a null result is reported together with everything Shell
        // recorded.
        Application application = Assertions.assertTimeoutPreemptively(Duration.ofSeconds(90),
                () -> Shell.open("CUSTOMER"));
        assertNotNull(application, () -> "CUSTOMER not opened: " + Shell.recorded());
        // The key is "RC" plus the last eight decimal digits of the clock, e.g. 1700000012345 %
        // 100000000 = 12345 gives "RC12345", so repeated runs rarely reuse a key.
        String custId = "RC" + System.currentTimeMillis() % 100000000L;
        try {
            Block block = application.getBlocks()[0];
            Shell.clearRecorded();
            AtomicReference<Object> inserted = new AtomicReference<>();
            onEventThread(() -> {
                // The later steps address this new row as row 0 of the block, so the edit and the
                // removal act on it.
                Object row = block.insertAfter(-1, false);
                PropertyUtils.setProperty(row, "custId", custId);
                PropertyUtils.setProperty(row, "name", "Record control test");
                inserted.set(row);
                // Only results at error level or above count, so warnings do not stop the commit;
                // on failure the list shows each validator and its message.
                assertEquals(List.of(), errors(block.validateModifiedRows()), "validation of the new customer");
                assertTrue(block.commit(), () -> "commit of the insert: " + Shell.recorded());
            });
            Customer saved = (Customer) inserted.get();
            List<?> rows = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ?", custId);
            assertEquals(1, rows.size(), "rows of the inserted customer");
            Customer row = (Customer) rows.get(0);
            // Equal key and time stamp between the table row and the in-memory bean show that the
            // commit wrote them back onto the object it saved.
            assertEquals(row.getRecKey(), saved.getRecKey());
            assertEquals(row.getTimeStamp(), saved.getTimeStamp());
            assertNotNull(saved.getTimeStamp());
            assertNotNull(saved.getCreateDate());
            assertEquals(Shell.USER, saved.getCreateUserId());
            assertEquals(Shell.USER, saved.getLastupdateUserId());

            onEventThread(() -> {
                // The row is locked before its bean is changed, and updateAt is then given the
                // changed field name so the commit saves the row as an update.
                assertTrue(block.lockAt(0), () -> "lock: " + Shell.recorded());
                PropertyUtils.setProperty(inserted.get(), "name", "Record control test, edited");
                assertTrue(block.updateAt(0, "name", inserted.get(), false));
                assertTrue(block.commit(), () -> "commit of the edit: " + Shell.recorded());
            });
            rows = LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ?", custId);
            assertEquals(1, rows.size(), "rows of the edited customer");
            Customer editedRow = (Customer) rows.get(0);
            assertEquals("Record control test, edited", editedRow.getName());
            // The stamp from the insert must differ from the edited row's, and the next check
            // shows the bean received the same new stamp.
            assertNotEquals(row.getTimeStamp(), editedRow.getTimeStamp(), "the edit gives the row a new time stamp");
            assertEquals(editedRow.getTimeStamp(), saved.getTimeStamp());
            assertNotNull(saved.getLastupdate());

            onEventThread(() -> {
                assertTrue(block.removeAt(0));
                assertTrue(block.commit(), () -> "commit of the removal: " + Shell.recorded());
            });
            assertEquals(0, LocalPersistence.getResultList(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ?", custId).size());
            // Nothing since clearRecorded may be a shown message or a logged error of inserting,
            // updating, removing, locking or unlocking.
            assertEquals(List.of(), Shell.recorded().stream()
                    .filter(entry -> entry.startsWith("message:") || entry.matches("error: error (inserting|updating|removing|locking|unlocking).*")).toList());
        } finally {
            // Runs even after a failed assertion: any leftover row is deleted, the app is closed
            // on the event thread and dialogs still open are disposed.
            LocalPersistence.executeUpdate("DELETE FROM CUSTOMER WHERE CUST_ID = ?", custId);
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
    }

    /**
     * Formats each error as "validator: result" so a failing assertEquals names the validator that
     * objected.
     */
    private static List<String> errors(List<Validation> validations) {
        return validations.stream().filter(validation -> validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR)
                .map(validation -> validation.getValidatorDescription() + ": " + validation.getResultDescription()).toList();
    }

    private interface Step {
        void run() throws Exception;
    }

    /**
     * Catching inside the event-thread task and rethrowing afterwards hands the test the original
     * assertion failure or exception rather than the InvocationTargetException that invokeAndWait
     * would wrap it in.
     */
    private static void onEventThread(Step step) throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Throwable throwable) {
                failure.set(throwable);
            }
        });
        if (failure.get() instanceof Exception) {
            throw (Exception) failure.get();
        } else if (failure.get() != null) {
            throw (Error) failure.get();
        }
    }
}
