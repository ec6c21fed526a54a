/*
 * Runs RNSIMP's import path by hand on one staged row. Defaults are applied and the automators
 * initialised first; then each visible field in order gets its cell value and fires the automators
 * whose source is that field. The quantity and ratio must come out unchanged. A second test writes
 * a small .xlsx file with a gap row and loads it through an Importer.
 */
package com.solrolin.app.rnsimp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Automator;
import com.bririren.framework.Block;
import com.bririren.framework.Importer;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.TmpSpmas;
import com.bririren.xposshell.Shell;
import com.solrolin.epbtls.framework.DefaultCommittingThread;

import java.io.File;
import java.io.FileOutputStream;

import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * RNSIMP's importer sets a row's cells in the template's column order (the staged row's declared
 * fields), each firing the block's automators: POS-TEA 4 (PCS, ratio 1) stays 4, not 4 x 4.
 */
class RnsimpImportTest {

    @Test
    void aRowKeepsItsQuantity() throws Exception {
        Shell.login();
        Application application = Shell.open("RNSIMP");
        // All values are strings, as cells from a file would be; BeanUtils converts each one to
        // the property's type.
        Map<String, String> cells = Map.of("stkId", "POS-TEA", "stkQty", "4", "uom", "PCS", "uomId", "PCS", "uomQty", "4", "uomRatio", "1");
        TmpSpmas row = new TmpSpmas();
        try {
            Block block = application.getBlocks()[0];
            ValueContext[] contexts = block.getValueContexts();
            // Defaults go in before any cell is set, so the cells override them.
            block.getDefaultsApplier().applyDefaults(row, contexts);
            for (Automator automator : block.getAutomators()) {
                // Every automator is initialised with the block's contexts before any action runs.
                automator.initialize(contexts);
            }
            // Columns follow the block's visible field order; fields with no cell still fire their
            // automators.
            for (String fieldName : block.getVisibleFieldNames()) {
                if (cells.containsKey(fieldName)) {
                    BeanUtils.setProperty(row, fieldName, cells.get(fieldName));
                }
                // Fired right after the field is set, so later fields see the values the earlier
                // automators wrote.
                for (Automator automator : block.getAutomators()) {
                    if (fieldName.equals(automator.getSourceFieldName())) {
                        automator.action(row, contexts);
                    }
                }
            }
        } finally {
            SwingUtilities.invokeAndWait(() -> ApplicationPool.getInstance().closeApplication(application, 0));
            Shell.closeDialogs();
        }
        // Both comparisons are packed in one list, so one assertion checks quantity 4 and ratio 1
        // and prints both on failure.
        assertEquals(List.of(0, 0), List.of(new BigDecimal(4).compareTo(row.getStkQty()), BigDecimal.ONE.compareTo(row.getUomRatio())),
                () -> row.getStkQty() + " / " + row.getUomRatio());
    }

    /** An .xlsx file with an empty row between its two rows: both rows are loaded. */
    @Test
    void anEmptyRowInAnXlsxFileLeavesTheRowsAfterIt(@TempDir Path folder) throws Exception {
        Shell.login();
        File file = folder.resolve("rows.xlsx").toFile();
        // The header is in row 0, with data in rows 1 and 3; row 2 is never created, so the file
        // has a gap.
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("stkId");
            sheet.createRow(1).createCell(0).setCellValue("POS-TEA");
            sheet.createRow(3).createCell(0).setCellValue("POS-COFFEE");
            book.write(out);
        }
        Importer importer = new Importer(TmpSpmas.class, null, DefaultCommittingThread.class);
        Block conversionBlock = (Block) importer.getContextValue(Importer.VALUE_ID_CONVERSION_BLOCK);
        // A one-element array, because a lambda cannot assign a captured local.
        int[] size = new int[1];
        try {
            // One column, stkId, with no transform for it.
            SwingUtilities.invokeAndWait(() -> importer.loadFromFile(file, new String[]{"stkId"}, new TransformSupport[1]));
            // Conversion continues after the load returns, so this polls every 100 ms for up to 30
            // seconds until it stops.
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && importer.isConverting(); Thread.sleep(100)) {
            }
            // Read on the event thread, where the block is updated.
            SwingUtilities.invokeAndWait(() -> size[0] = conversionBlock.getBlockSize());
        } finally {
            SwingUtilities.invokeAndWait(importer::cleanup);
        }
        // Two rows show the row after the gap was still loaded.
        assertEquals(2, size[0]);
    }
}
