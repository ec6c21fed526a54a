/*
 * Reuses the shipment batch-scan action for sales order changes. It passes the SochglineBatch
 * entity, its SochglineBatchDBT loader, the Sochgmas header class and "SOCHGMAS" to
 * ScanSslineBatchAction.
 */
package com.solrolin.app.sochgn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.pst.entity.SochglineBatch;
import com.bririren.pst.entity.Sochgmas;
import com.solrolin.app.ssn.ScanSslineBatchAction;

import java.util.Properties;

/**
 * Scans batch rows for the selected line of the sales order change, as the shipment does for its
 * lines.
 */
public class ScanSochglineBatchAction extends ScanSslineBatchAction {

    public ScanSochglineBatchAction(final View documentView, final Block lineBlock, final Block batchBlock, final Properties appConfig) {
        super(documentView, lineBlock, batchBlock, appConfig, SochglineBatch.class, SochglineBatchDBT.class, Sochgmas.class, "SOCHGMAS");
    }
}
