/*
 * Opens the Split Line view for an ENQSA row of quantity 10 on the event thread, adds a row, and
 * fills only the added row with a quantity of 4 and a date. It then presses OK. The first row
 * stays blank, so the test waits for the shell to record an Empty line. message.
 * Shell.clearRecorded runs first, so messages from earlier tests cannot satisfy the wait.
 */
package com.solrolin.epbtls.internal.customize;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.beans.Enqsa;
import com.bririren.xposshell.Shell;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** ENQSA's Split Line dialog sends the lines to the service only when each has a quantity and a date. */
class SplitLineTableViewTest {

    @Test
    void aBlankLineIsRefusedAndNotSent() throws Exception {
        Shell.login();
        Shell.clearRecorded();
        Enqsa enqsa = new Enqsa();
        enqsa.setLineRecKey(BigInteger.ONE);
        enqsa.setUomQty(new BigDecimal("10"));
        AtomicReference<SplitLineTableView> view = new AtomicReference<>();
        // The view is built on the event thread and passed out through an AtomicReference, since
        // the lambda cannot assign a local variable.
        SwingUtilities.invokeAndWait(() -> view.set(new SplitLineTableView(Shell.home(), enqsa)));
        SwingUtilities.invokeAndWait(() -> {
            button(view.get(), "Add Value").doClick();
            JTable table = Shell.find(JTable.class, view.get()).get(0);
            // Row 1 is the row just added. Its columns 1 and 2 get the quantity and the date, and
            // row 0 stays blank.
            table.getModel().setValueAt(new BigDecimal("4"), 1, 1);
            table.getModel().setValueAt(new Date(), 1, 2);
        });
        // invokeLater leaves the test thread free to poll for the message while the click is
        // handled.
        SwingUtilities.invokeLater(() -> button(view.get(), "OK").doClick());
        assertTrue(Shell.await(() -> Shell.recorded().stream().anyMatch(message -> message.contains("Empty line.")), 30), () -> "blank first line not refused: " + Shell.recorded());
    }

    private static JButton button(SplitLineTableView view, String text) {
        // Finds the first button under the view whose text equals the given text, and throws when
        // none matches.
        return Shell.find(JButton.class, view).stream().filter(button -> text.equals(button.getText())).findFirst().orElseThrow();
    }
}
