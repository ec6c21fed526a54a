package com.solrolin.app.rnsimp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bririren.framework.Application;
import com.bririren.framework.ApplicationPool;
import com.bririren.framework.Automator;
import com.bririren.framework.Block;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.TmpSpmas;
import com.bririren.xposshell.Shell;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.commons.beanutils.BeanUtils;
import org.junit.jupiter.api.Test;

/**
 * RNSIMP's importer sets a row's cells in the template's column order (the staged row's declared
 * fields), each firing the block's automators: POS-TEA 4 (PCS, ratio 1) stays 4, not 4 x 4.
 */
class RnsimpImportTest {

    @Test
    void aRowKeepsItsQuantity() throws Exception {
        Shell.login();
        Application application = Shell.open("RNSIMP");
        Map<String, String> cells = Map.of("stkId", "POS-TEA", "stkQty", "4", "uom", "PCS", "uomId", "PCS", "uomQty", "4", "uomRatio", "1");
        TmpSpmas row = new TmpSpmas();
        try {
            Block block = application.getBlocks()[0];
            ValueContext[] contexts = block.getValueContexts();
            block.getDefaultsApplier().applyDefaults(row, contexts);
            for (Automator automator : block.getAutomators()) {
                automator.initialize(contexts);
            }
            for (String fieldName : block.getVisibleFieldNames()) {
                if (cells.containsKey(fieldName)) {
                    BeanUtils.setProperty(row, fieldName, cells.get(fieldName));
                }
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
        assertEquals(List.of(0, 0), List.of(new BigDecimal(4).compareTo(row.getStkQty()), BigDecimal.ONE.compareTo(row.getUomRatio())),
                () -> row.getStkQty() + " / " + row.getUomRatio());
    }
}
