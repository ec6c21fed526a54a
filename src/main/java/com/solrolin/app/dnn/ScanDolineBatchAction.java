/*
 * Reuses ScanSslineBatchAction for delivery note lines by passing it the DolineBatch entity, its
 * DolineBatchDBT loader, the Domas header class and the code DOMAS. The class adds no behaviour of
 * its own.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.Block;
import com.bririren.framework.View;
import com.bririren.pst.entity.DolineBatch;
import com.bririren.pst.entity.Domas;
import com.solrolin.app.ssn.ScanSslineBatchAction;

import java.util.Properties;

/**
 * Scans batch rows for the selected delivery note line, as the shipment does for its lines: the
 * texts of the batch fields switched on by SCANBATCH1..4 and SCANSRN make one batch row of one
 * unit.
 */
public class ScanDolineBatchAction extends ScanSslineBatchAction {

    public ScanDolineBatchAction(final View documentView, final Block lineBlock, final Block batchBlock, final Properties appConfig) {
        super(documentView, lineBlock, batchBlock, appConfig, DolineBatch.class, DolineBatchDBT.class, Domas.class, "DOMAS");
    }
}
