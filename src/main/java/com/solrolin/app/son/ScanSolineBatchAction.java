/*
 * Reuses the shipment batch scanning action for sales order lines by passing it the SolineBatch
 * entity, its SolineBatchDBT class, the Somas header class and the string SOMAS.
 */
package com.solrolin.app.son;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.pst.entity.SolineBatch;
import com.bririren.pst.entity.Somas;
import com.solrolin.app.ssn.ScanSslineBatchAction;

import java.util.Properties;

/**
 * Scans batch rows for the selected sales order line, as the shipment does for its lines.
 */
public class ScanSolineBatchAction extends ScanSslineBatchAction {

    public ScanSolineBatchAction(final View documentView, final Block lineBlock, final Block batchBlock, final Properties appConfig) {
        super(documentView, lineBlock, batchBlock, appConfig, SolineBatch.class, SolineBatchDBT.class, Somas.class, "SOMAS");
    }
}
