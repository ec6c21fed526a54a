/*
 * Opens the export selection dialog on the event thread and closes it with a window-closing event.
 * It then checks that the map showDialog returns marks the export as cancelled. A
 * CompletableFuture carries that return value from the event thread back to the test thread, which
 * waits on it for at most ten seconds.
 */
package com.solrolin.app.weighing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** Closing the export choice without picking an option cancels the export. */
class WeighingExportSelectionViewTest {

    @Test
    void closingTheDialogCancels() throws Exception {
        CompletableFuture<Map<String, String>> result = new CompletableFuture<>();
        SwingUtilities.invokeLater(() -> result.complete(WeighingExportSelectionView.showDialog(null)));
        JDialog dialog = null;
        // Polls every 100 ms, about ten seconds at most, until a showing JDialog appears, because
        // the dialog opens later on the event thread.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    dialog = (JDialog) window;
                }
            }
        }
        final JDialog shown = dialog;
        // The close goes through a WINDOW_CLOSING event on the event thread, the path the window's
        // close button takes, rather than a dispose call.
        SwingUtilities.invokeLater(() -> shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)));
        assertEquals("Y", result.get(10, TimeUnit.SECONDS).get("CANCELLED"));
    }
}
