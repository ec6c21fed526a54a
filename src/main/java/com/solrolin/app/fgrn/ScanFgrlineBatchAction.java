/*
 * Reuses the shared batch-scanning action for finished goods receipts. It hands over the
 * FgrlineBatch entity, its FgrlineBatchDBT loader, the Fgrmas master class and the FGRMAS table
 * name.
 */
package com.solrolin.app.fgrn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.pst.entity.FgrlineBatch;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.app.ssn.ScanSslineBatchAction;

import java.util.Properties;

/**
 * Scans batch rows for the selected finished goods receipt line: the texts of the batch fields
 * switched on by SCANBATCH1..4 and SCANSRN make one batch row of one unit.
 */
public class ScanFgrlineBatchAction extends ScanSslineBatchAction {

    public ScanFgrlineBatchAction(final View documentView, final Block lineBlock, final Block batchBlock, final Properties appConfig) {
        // The views, blocks and configuration are passed through unchanged; only the entity types
        // and table name are specific to this receipt.
        super(documentView, lineBlock, batchBlock, appConfig, FgrlineBatch.class, FgrlineBatchDBT.class, Fgrmas.class, "FGRMAS");
    }
}
