/*
 * Exercises the table export of a single block end to end. The export action opens a real file
 * chooser, the test answers it on the event thread, and then waits for the workbook to be written.
 * Two small helpers find components: awaitShowing polls the open windows until a component type
 * appears, and find searches one component tree depth first. Any option-pane dialog that appears
 * after the save is closed while the test waits, so it cannot block the write.
 */
package com.bririren.framework;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bririren.pst.entity.Crmlead;
import com.bririren.xposshell.Shell;
import com.solrolin.app.crmleadn.CrmleadContactDBT;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The export of a block's table: the file dialog offers Excel workbooks and the file is name.xls. */
class BlockExportTest {

    @Test
    void theExportOffersExcelAndWritesTheGivenNameWithItsSuffix(@TempDir Path folder) throws Exception {
        Block block = new Block(Crmlead.class, CrmleadContactDBT.class);
        Crmlead lead = new Crmlead();
        lead.setRecKey(new BigDecimal(503));
        lead.setName("Lead");
        // The AtomicReference carries the presentation model built on the event thread back to the
        // test thread.
        AtomicReference<BlockTablePM> blockTablePM = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            blockTablePM.set(new BlockTablePM(block, new Properties()));
            block.buildBlock(List.of(lead));
        });

        // the file dialog is this test's to answer (in a run that started the shell, its message
        // closer passes it by)
        Shell.leaveOpen(window -> find(JFileChooser.class, window) != null);
        // invokeLater is used because the action does not return while its file dialog is up;
        // waiting on it with invokeAndWait would block the test before it could answer the dialog.
        SwingUtilities.invokeLater(() -> blockTablePM.get().getExportAction().actionPerformed(null));
        JFileChooser chooser = awaitShowing(JFileChooser.class);
        assertTrue(chooser.getFileFilter() instanceof FileNameExtensionFilter, "filter " + chooser.getFileFilter());
        // The filter must offer exactly xls and then xlsx, in that order.
        assertArrayEquals(new String[]{"xls", "xlsx"}, ((FileNameExtensionFilter) chooser.getFileFilter()).getExtensions());
        SwingUtilities.invokeAndWait(() -> {
            // The name is given without a suffix; the file expected below, leads.xls, shows that
            // the suffix is added.
            chooser.setSelectedFile(folder.resolve("leads").toFile());
            chooser.approveSelection();
        });

        File written = folder.resolve("leads.xls").toFile();
        // Polls every 200 ms for up to 30 s. File.length is 0 while the file does not exist, so
        // the loop runs until the workbook holds data. On each pass it disposes any showing dialog
        // that contains a JOptionPane.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !(written.length() > 0); Thread.sleep(200)) {
            // the question whether to open the written file
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && find(JOptionPane.class, window) != null) {
                        window.dispose();
                    }
                }
            });
        }
        assertTrue(written.length() > 0, "written: " + List.of(folder.toFile().list()));
    }

    /**
     * Polls every 100 ms for up to 30 s, searching all showing windows on the event thread. If
     * several windows contain the type, the last one searched wins. The assertion fails when
     * nothing appears within the limit.
     */
    private static <T extends Component> T awaitShowing(Class<T> type) throws Exception {
        AtomicReference<T> found = new AtomicReference<>();
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && found.get() == null; Thread.sleep(100)) {
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (window.isShowing() && find(type, window) != null) {
                        found.set(find(type, window));
                    }
                }
            });
        }
        assertTrue(found.get() != null, type.getSimpleName() + " not shown");
        return found.get();
    }

    /**
     * Depth-first search that returns the root itself when it matches, otherwise the first match
     * in component order, or null when the tree holds none.
     */
    private static <T extends Component> T find(Class<T> type, Component root) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                T found = find(type, child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
